/*
 * Gives each grid cell inner padding through setPadding and leaves outRect untouched. Start and
 * end padding come from the cell's span index, so neighbouring columns split the horizontal gap
 * between them. A series of view-type checks then overrides those values in order, with each later
 * check winning over earlier ones. The bottom value is chosen last: the final adapter item always
 * gets margin_small and benefit tiles get tile_spacing, whatever the earlier checks set.
 */
package app.ui.recycler

import app.resources3.getDimenPixelSize
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R

class GridPaddingDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val verticalPadding = view.getDimenPixelSize(R.dimen.margin_small)
        val horizontalPadding = view.getDimenPixelSize(R.dimen.spacing_medium)
        val gridPadding = view.getDimenPixelSize(R.dimen.tile_spacing)

        val spacing = spanCount
        // This is checked on every call, so a span count below 1 throws IllegalArgumentException
        // the first time an item is laid out.
        require(spacing >= 1) {
            "span size is supposed to be greater or equal to 1"
        }
        val child = parent.getChildAdapterPosition(view)
        if (child <= RecyclerView.NO_POSITION) return
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val position = layoutParams.spanIndex
        val isFullSpan = layoutParams.spanSize == spacing
        val type = adapter.getItemViewType(child)
        val itemCount = adapter.itemCount

        val isLastItem = child == itemCount - 1
        val isFirstPosition = position == 0
        val isLastPosition = position == spacing - 1

        var bottom = if (type != R.layout.view_hr) verticalPadding else 0
        val isSearchTile = type == R.layout.view_search_tile

        var start = 0
        var end = 0

        val noOffsets = type == R.layout.view_hr ||
                type == R.layout.view_trending_topics ||
                type == R.layout.view_dashboard ||
                isSearchTile


        // With horizontalPadding 16 and 3 spans, the cells get 16/8, 8/8 and 8/16, so each inner
        // gap is 8 + 8 = 16, the same as the outer edges.
        if (!noOffsets) {
            if (spacing == 1 || isFullSpan) {
                start = horizontalPadding
                end = horizontalPadding
            } else if (isFirstPosition) {
                start = horizontalPadding
                end = horizontalPadding / 2
            } else if (isLastPosition) {
                start = horizontalPadding / 2
                end = horizontalPadding
            } else {
                start = horizontalPadding / 2
                end = start
            }
        }

        if (type == R.layout.view_hr || isSearchTile || type == R.layout.view_trending_topics || type == R.layout.view_dashboard) {
            bottom = 0
        }

        if (type == R.layout.view_edge_tile) {
            start = horizontalPadding
            end = 0
            bottom = 0
        }

        var top = 0
        if (type.isOneOf(
                R.layout.view_offers_header,
                R.layout.view_single_event,
                R.layout.view_manage_cards_tile,
                R.layout.view_pin_removed,
                R.layout.view_pin_entered_incorrectly,
                R.layout.view_image_banner_tile,
                R.layout.view_horizontal_tile_list,
                R.layout.view_benefit_usage,
                R.layout.view_ritual_streaks_card,
                R.layout.view_ritual_streaks_daily_items,
                R.layout.view_section_header,
                R.layout.view_search_tile,
                R.layout.view_footer_items
            )
        ) {
            // Top is margin_small directly after a divider row and tile_spacing otherwise; the
            // first item has no previous item, so it gets tile_spacing.
            top = if (child > 0 && adapter.getItemViewType(child - 1) == R.layout.view_hr) verticalPadding else gridPadding
            bottom = verticalPadding
        }

        if (type == R.layout.view_padded_card) {
            bottom = verticalPadding
            start = horizontalPadding
            end = start
            top = 0
        }

        if (type == R.layout.view_section_header) {
            // Index of the item just before the first cell in this header's row; for example,
            // child 7 at span index 1 gives 5.
            val prevIndex = child - position - 1
            top = if (prevIndex > -1) {
                val prevType = adapter.getItemViewType(prevIndex)
                // After another section header, the top set above is kept; after any other type,
                // it becomes margin_small.
                if (prevType != R.layout.view_section_header) {
                    verticalPadding
                } else {
                    top
                }
            } else {
                // With no earlier item, the header keeps the top from the list above only when its
                // position is at least spanCount; otherwise it takes spacing_medium.
                if (child >= spacing) top else horizontalPadding
            }
        }

        if (type == R.layout.view_spacer) {
            top = 0
            bottom = 0
        }

        view.setPadding(start, top, end, when {
            isLastItem -> verticalPadding
            type == R.layout.view_benefit_tile -> gridPadding
            else -> bottom
        })
    }

    private fun Int.isOneOf(vararg nums: Int): Boolean {
        return this in nums
    }
}
