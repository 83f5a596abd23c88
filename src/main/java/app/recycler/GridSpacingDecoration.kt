package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.getDimenPixelSize
import au.com.valdevan.R

/**
 * The feed list's spacing (BaseFeedFragment's grid of spanCount columns): below the first row a
 * card keeps room for the shadow above it, and a card short of the last column at its end.
 */
class GridSpacingDecoration(val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val space = view.getDimenPixelSize(R.dimen.dropShadowSize)
        if (parent.getChildAdapterPosition(view) >= spanCount) outRect.top = space
        if (params.spanIndex + params.spanSize < spanCount) outRect.right = space
    }
}
