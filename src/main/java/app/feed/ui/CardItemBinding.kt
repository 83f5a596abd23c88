package app.feed.ui

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CardItemBinding(
    private val viewModel: FeedViewModel,
    private val viewType: Int,
) : OnItemBind<Any?> {
    /**
     * The variable id is the same in every branch; only the layout resource changes, chosen by
     * viewType and by the card count.
     */
    override fun onItemBind(
        bindingConfig: ItemBinding<*>,
        position: Int,
        data: Any?,
    ) {
        // Multi-card layouts are used when more than one card shares the item's id
        when (viewType) {
            0 -> {
                // Data must be null or the model type for this viewType. A null item passes a null
                // cardId, and any other type throws ClassCastException.
                if (viewModel.countMatchingCards((data as ImageGradientItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558517)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558518)
                }
            }
            1 -> {
                if (viewModel.countMatchingCards((data as ImageBottomItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558515)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558516)
                }
            }
            2 -> {
                if (viewModel.countMatchingCards((data as ImageTopItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558519)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558520)
                }
            }
            3 -> {
                if (viewModel.countMatchingCards((data as IllustrationItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558513)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558514)
                }
            }
            else -> {
                if (viewModel.countMatchingCards((data as TextItem?)?.contentSection) > 1) {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558521)
                } else {
                    bindingConfig.variableId(34)
                    bindingConfig.layoutRes(2131558522)
                }
            }
        }
    }
}
