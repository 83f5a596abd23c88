package app.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the feed list: at the top of the list it resets the screen's scrolling state,
 * and it reports the position of each item shown in full to [onItemViewed].
 */
class FeedScrollListener(
    private val onScrolledToTop: () -> Unit,
    private val onItemViewed: (Int) -> Unit,
    private val kind: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(-1)) onScrolledToTop()
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) return
        for (position in first..last) onItemViewed(position)
    }
}
