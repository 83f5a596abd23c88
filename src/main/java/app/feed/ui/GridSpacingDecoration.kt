/*
 * Pads image-top cards in a staggered grid by the dropShadowSize dimension. Adapter positions from
 * spanCount onward get top padding, and every span index below spanCount - 1 gets end padding. It
 * sets the view's own padding and leaves outRect untouched.
 */
package app.feed.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources3.getDimenPixelSize
import au.com.valdevan.R

class GridSpacingDecoration(val spanCount: Int) : app.base2.BaseItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        parent.adapter?.let {
            val maxSpan = view.getDimenPixelSize(R.dimen.dropShadowSize)
            val position = parent.getChildAdapterPosition(view)
            val verticalPadding = if (position >= spanCount) maxSpan else 0
            val lastRow = spanCount
            // For example, with spanCount 2, span 0 gets end padding and span 1 gets none, and
            // positions 0 and 1 get no top padding. The layoutParams cast requires a
            // StaggeredGridLayoutManager.
            val horizontalPadding =
                if ((view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex >= lastRow - 1) 0 else maxSpan
            if (it.getItemViewType(position) == R.layout.card_image_top_content) {
                view.setPadding(0, verticalPadding, horizontalPadding, 0)
            }
        }
    }
}
