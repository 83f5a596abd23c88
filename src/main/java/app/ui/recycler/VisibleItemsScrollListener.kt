package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui2.findFirstVisibleItemPosition
import app.ui2.findLastVisibleItemPosition
import kotlin.math.abs

/**
 * [onFirstLastCompletelyVisibleItemIndexFound] is executed on every scroll event unless a large offset has been detected.
 *
 * @param orientation  Defaults to [RecyclerView.VERTICAL]
 * @param onTopReached executes a callback when the top of the vertical list has been reached.
 * @param onFirstLastCompletelyVisibleItemIndexFound receives the first visible item and last visible item on the screen.
 */
internal class VisibleItemsScrollListener(
    val orientation: Int = RecyclerView.VERTICAL,
    val onTopReached: (() -> Unit)? = null,
    val onFirstLastCompletelyVisibleItemIndexFound: (firstVisiblePosition: Int?, lastVisiblePosition: Int?) -> Unit
) : RecyclerView.OnScrollListener() {

    private val maxScrollDelta = 20 // prevent the execution of a callback during a large scroll.

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Any orientation other than HORIZONTAL or VERTICAL throws on the first scroll event.
        val offset = when (orientation) {
            RecyclerView.HORIZONTAL -> dx
            RecyclerView.VERTICAL -> dy
            else -> throw RuntimeException("Unsupported scrolling direction")
        }
        // This runs before the delta check, so onTopReached still fires on a large jump to the
        // top. A dy of 0, as in horizontal-only scrolls, also qualifies.
        if (dy <= 0 && !recyclerView.canScrollVertically(-1)) {
            onTopReached?.invoke()
        }
        // Example: an offset of -21 returns early, while 20 still reaches the callback.
        if (abs(offset) > maxScrollDelta) return
        val layout = recyclerView.layoutManager
        val firstVisiblePosition = layout?.findFirstVisibleItemPosition()
        val lastVisiblePosition = layout?.findLastVisibleItemPosition()
        onFirstLastCompletelyVisibleItemIndexFound(firstVisiblePosition, lastVisiblePosition)
    }
}
