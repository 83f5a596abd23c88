/*
 * Pads every item with the same vertical padding and reduces its horizontal padding by the
 * RecyclerView's own padding on that side, so parent padding plus item padding adds up to
 * spacing_normal. Benefit tiles lose a further spacing from all three of these values.
 */
package app.ui.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R

class ItemPaddingDecoration(private val context: Context) : app.base2.BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val smallerPadding = context.resources.getDimensionPixelSize(R.dimen.spacing)
        val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        var verticalPadding = context.resources.getDimensionPixelSize(R.dimen.tile_margin_vertical)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val type = adapter.getItemViewType(position)

        // For example, spacing_normal 16 and a parent paddingLeft of 4 give a start padding of 12.
        var startPadding = defaultPadding - parent.paddingLeft
        var endPadding = defaultPadding - parent.paddingRight

        if (type == R.layout.view_benefit_tile) {
            verticalPadding -= smallerPadding
            startPadding -= smallerPadding
            endPadding -= smallerPadding
        }

        view.setPadding(startPadding, verticalPadding, endPadding, verticalPadding)
    }
}
