/*
 * Turns scroll events into snap-position changes. It asks the SnapHelper for the current snap
 * view, takes that view's adapter position, compares it with lastPosition and invokes the callback
 * only when the position changes. The behavior value decides which of the two scroll callbacks
 * does this, and the other one does nothing.
 */
package app.ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import recycler.ScrollBehavior

/**
 * This listener dispatches snap positions upon:
 *
 * [ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE]
 * [ScrollBehavior.NOTIFY_ON_SCROLL]
 */
class SnapPositionListener(
    private val snapHelper: SnapHelper,
    private val behavior: ScrollBehavior,
    private val callback: ((Int) -> Unit)?
) : RecyclerView.OnScrollListener() {
    /**
     * The first position found is only recorded; for example, starting from NO_POSITION, settling
     * on 2 stores 2 silently, and a later 3 calls back with 3. A missing snap view reports
     * NO_POSITION through the callback and resets this, so the next real position is again stored
     * silently.
     */
    private var lastPosition: Int = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            val layoutManager = recyclerView.layoutManager
            val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
            val position = snapView?.let { layoutManager!!.getPosition(it) } ?: RecyclerView.NO_POSITION
            if (lastPosition != position) {
                if (lastPosition != RecyclerView.NO_POSITION) {
                    callback?.invoke(position)
                }
                lastPosition = position
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == ScrollBehavior.NOTIFY_ON_SCROLL) {
            val itemAnimator = recyclerView.itemAnimator
            // Positions are not checked while item animations are running.
            if (itemAnimator == null || !itemAnimator.isRunning) {
                val layoutManager = recyclerView.layoutManager
                val snapView = layoutManager?.let { snapHelper.findSnapView(it) }
                val position =
                    snapView?.let { layoutManager!!.getPosition(it) } ?: RecyclerView.NO_POSITION
                if (lastPosition != position) {
                    if (lastPosition != RecyclerView.NO_POSITION) {
                        callback?.invoke(position)
                    }
                    lastPosition = position
                }
            }
        }
    }
}
