/*
 * Chooses the layout for each bound card. viewType decides which item class the data is cast to,
 * and the number of cards matching that item's contentSection picks a multi-card or a single-card
 * layout. Every branch binds to the same variable id, 34, so only the layout resource differs
 * between cases.
 */
package app.feed.ui

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CardItemBinding(
    private val viewModel: FeedViewModel,
    private val viewType: Int,
) : OnItemBind<Any?> {
    /**
     * Runs for each item as the adapter binds it. The casts are unchecked, so data must be the
     * class matching viewType or null, or a ClassCastException is thrown. A null item passes a
     * null contentSection to countMatchingCards.
     */
    override fun onItemBind(
        bindingConfig: ItemBinding<*>,
        position: Int,
        data: Any?,
    ) {
        // Multi-card layouts are used when more than one card shares the item's id
        when (viewType) {
            0 -> {
                // For example, a count of 2 selects item_card_image_gradient, while a count of 1
                // or 0 selects the middle-content-top variant.
                if (viewModel.countMatchingCards((data as ImageGradientItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_image_gradient)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_gradient_image_middle_content_top)
                }
            }
            1 -> {
                if (viewModel.countMatchingCards((data as ImageBottomItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_image_bottom)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_image_middle)
                }
            }
            2 -> {
                if (viewModel.countMatchingCards((data as ImageTopItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_image_top)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_image_middle_content_bottom)
                }
            }
            3 -> {
                if (viewModel.countMatchingCards((data as IllustrationItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_illustration)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_illustration_middle_content_top)
                }
            }
            else -> {
                // Any viewType outside 0 to 3 is treated as a TextItem.
                if (viewModel.countMatchingCards((data as TextItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(R.layout.item_card_text)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558522)
                }
            }
        }
    }
}
