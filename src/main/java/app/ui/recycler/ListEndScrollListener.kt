package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui2.findFirstVisibleItemPosition
import app.ui2.findLastVisibleItemPosition

/**
 * Calls [onEndReached] each time scrolling settles at either end of the list (kind 0 of
 * MultiScrollListener).
 */
class ListEndScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager
        // For an empty list the right side is -1, so this matches only if the reported position is
        // also -1.
        val lastItemReached = layoutManager?.findLastVisibleItemPosition() == recyclerView.adapter?.itemCount?.minus(1)
        val topOfTheListReached = layoutManager?.findFirstVisibleItemPosition() == 0
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemReached || topOfTheListReached)) {
            onEndReached()
        }
    }
}
