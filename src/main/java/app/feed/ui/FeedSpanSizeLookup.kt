/*
 * Decides how many grid columns each list position takes. layoutType picks one of three layouts: 0
 * for the feed list, 1 for the loading list, any other value for CoverAndExtrasFragment2's content
 * list. Each layout reads the view type from the adapter held by owner. Listed view types span the
 * full row and the rest take one column.
 */
package app.feed.ui

import app.coverlist.CoverAndExtrasFragment2
import app.ui.binding.CollapsingScreenBinding

class FeedSpanSizeLookup(
    private val spanCount: Int,
    private val layoutType: Int,
    private val owner: Any?
) : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(i: Int): Int {
        when (layoutType) {
            0 -> {
                val adapter = (owner as CollapsingScreenBinding).mItems as FeedListAdapter
                val viewType = adapter.getItemViewType(i)
                var span = spanCount
                if (viewType != R.layout.item_feed_header_with_illustration && viewType != R.layout.item_feed_text && viewType != R.layout.item_feed_alert &&
                    viewType != R.layout.item_card_tile_claim_horizontal_list && viewType != R.layout.item_card_tile_horizontal_list && viewType != R.layout.item_feed_footnote &&
                    viewType != R.layout.item_card_image_middle_content_bottom && viewType != R.layout.item_card_image_middle && viewType != R.layout.item_card_gradient_image_middle_content_top &&
                    viewType != R.layout.item_card_illustration_middle_content_top && viewType != 2131558522 && viewType != R.layout.item_feed_carousel_list &&
                    viewType != R.layout.item_feed_tile_list && viewType != R.layout.item_feed_tile_button
                ) {
                    // The adapter item is cast to ExpandableItem, which throws for any other item
                    // type.
                    val feedItem = adapter.getAdapterItem(i) as ExpandableItem
                    if (feedItem is FeedCard) {
                        // An expanded FeedCard past position 1 whose first position falls mid-row
                        // spans the rest of that row plus one. For example, with spanCount 3 and
                        // firstPosition 4, 4 % 3 = 1, so it spans 3 - 1 + 1 = 3.
                        val firstPosition = (feedItem as FeedItem).getFirstPosition()
                        // Pads the row so the expanded section starts on a new line
                        if (firstPosition != null && firstPosition > 1 && feedItem.isExpanded() &&
                            firstPosition % span != 0
                        ) {
                            return span - firstPosition % span + 1
                        }
                    }
                    span = 1
                }
                return span
            }
            1 -> {
                val loading = (owner as CollapsingScreenBinding).mFooter as HeroIllustrationAdapter
                // In the loading grid, only the illustrated header spans the full row.
                return if (loading.getItemViewType(i) == R.layout.item_feed_header_with_illustration) spanCount else 1
            }
            else -> {
                // owner is cast to CoverAndExtrasFragment2 here. The four listed view types span
                // the full row.
                val viewType = (owner as CoverAndExtrasFragment2).contentAdapter.getItemViewType(i)
                return if (viewType != 2131558572 && viewType != 2131558438 &&
                    viewType != 2131558436 && viewType != 2131558574
                ) 1 else spanCount
            }
        }
    }
}
