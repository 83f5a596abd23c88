package app.coverlist

import android.view.View
import app.feed.ui.FeedListAdapter

/**
 * The alert card's click as the feed list uses it: the card's item
 * and view go to the list's view-all-alerts handler.
 */
class ViewAllAlertsClickListener(val target: FeedListAdapter, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        target.onViewAllAlertsClick.invoke(payload, view)
    }
}
