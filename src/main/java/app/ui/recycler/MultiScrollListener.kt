/*
 * Dispatches RecyclerView scroll events to one of four behaviours chosen by kind, casting target
 * to the type each behaviour needs. Kind 0 calls a lambda when scrolling settles at the top or
 * bottom of the list, and kind 1 recomputes fields on a FastScroller target. Kind 2 writes the
 * home view model's hasMoreTiles flag, and kind 3 hides the inbox keyboard when a drag starts.
 * Kinds 0 and 3 act only in onScrollStateChanged, and kinds 1 and 2 act only in onScrolled.
 */
package app.ui.recycler

import androidx.recyclerview.widget.FastScroller
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.findFirstVisibleItemPosition
import app.ui2.findLastVisibleItemPosition
import app.ui2.hideKeyboard
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.inbox.ui.InboxFragment
import kotlin.math.min

class MultiScrollListener(
    kind: Int,
    target: Any
) : RecyclerView.OnScrollListener() {
    // Selects which of the behaviours below is applied to the target
    private val kind: Int
    /**
     * The object the kind acts on: a lambda, a FastScroller, a HomeFragment or an InboxFragment.
     */
    private val target: Any

    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 0, the end-or-top callback.
     */
    constructor(onEndReached: () -> Unit) : this(0, onEndReached)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                val scroller = target as FastScroller
                scroller.run {
                    val yRange = s.computeVerticalScrollRange()
                    val yMax = r
                    t = yRange - yMax > 0 && yMax >= a
                    val xRange = s.computeHorizontalScrollRange()
                    val xMax = q
                    u = xRange - xMax > 0 && xMax >= a
                    if (!t && !u) {
                        if (v != 0) g(0)
                    } else {
                        if (t) {
                            // For example, yMax 1000, yRange 4000 and yOffset 1000 give l = (500 +
                            // 1000) * 1000 / 4000 = 375 and k = min(1000, 250) = 250.
                            l = ((yMax.toFloat() / 2f + yOffset) * yMax.toFloat() / yRange).toInt()
                            k = min(yMax, yMax * yMax / yRange)
                        }
                        if (u) {
                            o = ((xMax.toFloat() / 2f + xOffset) * xMax.toFloat() / xRange).toInt()
                            n = min(xMax, xMax * xMax / xRange)
                        }
                        if (v == 0 || v == 1) g(1)
                    }
                }
            }

            2 -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val firstViewPosition = layoutManager.T0()
                // hasMoreTiles is set false only when T0() returns 0, and true for any other
                // result.
                if (firstViewPosition == 0) {
                    val binding = target as HomeFragment
                    binding.viewModel.hasMoreTiles.value = false
                } else {
                    val binding = target as HomeFragment
                    binding.viewModel.hasMoreTiles.value = true
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val lastVisibleItemPosition = recyclerView.layoutManager?.findLastVisibleItemPosition()
                val lastItemReached = lastVisibleItemPosition == recyclerView.adapter?.itemCount?.minus(1)
                val topOfTheListReached = recyclerView.layoutManager?.findFirstVisibleItemPosition() == 0

                // This fires only on the idle state, so a fling that ends at either edge calls the
                // lambda once when it settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemReached || topOfTheListReached)) {
                    // End or top of the list has been reached
                    @Suppress("UNCHECKED_CAST")
                    val onEndReached = target as () -> Unit
                    onEndReached.invoke()
                }
            }

            3 -> {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, meaning the user has started
                // dragging the list.
                if (newState == 1) {
                    val fragment = target as InboxFragment
                    fragment.binding.feedList.hideKeyboard()
                }
            }
        }
    }
}
