package app.feed.ui

import app.ui.binding.ComposeHostBinding
import androidx.databinding.ViewDataBinding
import au.com.valdevan.R
import cf.e_2

/**
 * Hosts the feed header's Compose content inside a data-binding row. Other bindings go to the base
 * class.
 */
class HeroIllustrationAdapter : e_2<ExpandableItem>() {

    override fun n(
        binding: ViewDataBinding,
        position: Int,
        count: Int,
        offset: Int,
        item: ExpandableItem?,
    ) {
        val context = binding.root.context
        when (binding) {
            is ComposeHostBinding -> {
                val heroItem = item as HeroIllustrationItem
                val backgroundColor = context.getColor(R.color.backGroundColorForPullToRefresh)
                // The pull-to-refresh color is set on the view only while the header is loading,
                // but it is passed to the header content in every state.
                if (heroItem.feedHeader.isLoading) {
                    binding.composeView.setBackgroundColor(backgroundColor)
                }

                binding.composeView.apply {
                    // setContent replaces any earlier composition, so a rebind shows the current
                    // headerModel.
                    setContent {
                        FeedHeaderContent(
                            context = context,
                            headerModel = heroItem.feedHeader,
                            backgroundColor = backgroundColor,
                        )
                    }
                }
            }

            else -> super.n(binding, position, count, offset, item)
        }
    }
}
