package app.feed.ui

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * After a carousel's saved scroll state is restored, scrolls it once to the item that snaps to
 * the centre.
 */
class CarouselSnapListener(private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed before doing any work, so the snap correction runs only on the first layout pass.
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val position = recyclerView.layoutManager?.let { manager ->
            LinearSnapHelper().findSnapView(manager)?.let { manager.getPosition(it) }
        } ?: RecyclerView.NO_POSITION
        // Posted so the scroll happens after the current layout pass rather than inside it.
        recyclerView.post { recyclerView.scrollToPosition(position) }
    }
}
