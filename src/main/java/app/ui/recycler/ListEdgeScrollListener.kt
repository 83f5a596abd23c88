package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui2.findFirstVisibleItemPosition
import app.ui2.findLastVisibleItemPosition

/**
 * Calls [onEndReached] when scrolling settles with the first or the last item of the list in view.
 */
class ListEdgeScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastVisibleItemPosition = recyclerView.layoutManager?.findLastVisibleItemPosition()
        // For an empty list the right side is -1, so this matches only if the reported
        // position is also -1.
        val lastItemReached = lastVisibleItemPosition == recyclerView.adapter?.itemCount?.minus(1)
        val topOfTheListReached = recyclerView.layoutManager?.findFirstVisibleItemPosition() == 0
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemReached || topOfTheListReached)) {
            onEndReached()
        }
    }
}
