/*
 * Sets each grid tile's margins directly on its layout params and leaves outRect untouched.
 * Horizontal margins depend on whether the item is first, last or in between, and on whether its
 * view type is one of the listed tile layouts. The bottom margin depends on the constructor flags.
 * When fixedWidth is given, the tile's width is also rewritten on every offsets pass.
 */
package app.ui.recycler

import app.resources3.getDimenPixelSize
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R

/**
 * This is used for laying out grid items with margin on every side.
 */
class GridMarginDecoration (private val isLarge: Boolean, private val fixedWidth: Int? = null, private val fillWidth: Boolean, private val isBottomAligned: Boolean = false) : app.base2.BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val child = parent.getChildAdapterPosition(view)

        // Items being removed or not yet bound have no adapter position, so they are left as they
        // are.
        if (child == RecyclerView.NO_POSITION) return
        val type = adapter.getItemViewType(child)

        val sidePadding = view.getDimenPixelSize(R.dimen.tile_margin)
        val endPadding = view.getDimenPixelSize(R.dimen.margin_small)
        val betweenTilesExtraMargin = view.getDimenPixelSize(R.dimen.spacing_medium)
        val topPadding = view.getDimenPixelSize(R.dimen.tile_spacing)
        val bottomAlignedPadding = view.getDimenPixelSize(R.dimen.tile_margin_vertical)

        // A single-item list is both first and last, so both of its outer sides get 0 or the extra
        // margin.
        val isFirstItem = child == 0
        val isLastItem = child == adapter.itemCount - 1

        val isBentoTile = type == R.layout.view_inline_banner_tile ||
                type == R.layout.view_link_tile ||
                type == R.layout.view_guide_tile ||
                type == R.layout.view_selector_tile ||
                type == R.layout.view_copy_tile ||
                type == R.layout.view_for_you_tile

        val leftPadding = when {
            isFirstItem -> if (isBentoTile) betweenTilesExtraMargin else 0
            else -> sidePadding
        }

        val rightPadding = when {
            isLastItem -> if (isBentoTile) betweenTilesExtraMargin else 0
            else -> sidePadding
        }

        // isBottomAligned takes precedence over isLarge when both are set.
        val bottomPadding = when {
            isBottomAligned -> bottomAlignedPadding
            isLarge -> betweenTilesExtraMargin
            else -> endPadding
        }

        fixedWidth?.let {
            val smallPadding = view.getDimenPixelSize(R.dimen.margin_smallest)

            // Example: if margin_small were 8 and spacing_medium 16, a fixedWidth of 1000 would
            // give 1000 - 40 = 960. With fillWidth, the tile matches its parent's width instead.
            val margins = endPadding + betweenTilesExtraMargin + betweenTilesExtraMargin

            val width = it - margins
            // Width is only touched when fixedWidth is non-null, so fillWidth alone has no effect.
            view.layoutParams.width = if (!fillWidth) width else ViewGroup.LayoutParams.MATCH_PARENT
        }

        (view.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(leftPadding, topPadding, rightPadding, bottomPadding)
    }
}
