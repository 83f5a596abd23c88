/*
 * Forwards an action to the modal card activity's handleAction, whether it arrives through
 * bindView or update; the view is ignored, and a non-ActionV2 object throws ClassCastException.
 */
package app.feed.ui

import android.view.View
import app.benefits.header.ViewBinder
import app.account.menu.SeparatorItem
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.features.feed.FeedModalCardActivity

class FeedModalActionHandler(
    val feedModalCardActivity: FeedModalCardActivity,
    // Every kind handles the action the same way.
    val kind: Int
) : ViewBinder {

    override fun bindView(view: View, obj: Any?) {
        feedModalCardActivity.handleAction(obj as ActionV2)
    }

    override fun update(value: Any?) {
        feedModalCardActivity.handleAction(value as ActionV2)
    }

    override fun setCallback(item: SeparatorItem?) {}
}
