/*
 * Binds hero header items into a Compose host row. The row uses a fixed pull-to-refresh background
 * colour while the header is loading and has it cleared otherwise. Its Compose content is replaced
 * on every bind with FeedHeaderContent, built from the item's header, that colour and the value 1.
 * Other bindings use the library's default binding.
 */
package app.feed.ui

import app.ui.binding.ComposeHostBinding
import androidx.databinding.ViewDataBinding
import au.com.valdevan.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class HeroIllustrationAdapter : BindingRecyclerViewAdapter<ExpandableItem>() {

    override fun onBindBinding(
        binding: ViewDataBinding,
        position: Int,
        count: Int,
        offset: Int,
        item: ExpandableItem?,
    ) {
        val context = binding.root.context
        when (binding) {
            is ComposeHostBinding -> {
                // Only hero items may reach this binding, and any other item throws
                // ClassCastException.
                val heroItem = item as HeroIllustrationItem
                val backgroundColor = context.getColor(R.color.backGroundColorForPullToRefresh)
                if (heroItem.feedHeader.isLoading) {
                    binding.composeView.setBackgroundColor(backgroundColor)
                } else {
                    binding.composeView.background = null
                }

                binding.composeView.apply {
                    // setContent replaces the previous composition, so a recycled row shows the
                    // newly bound header.
                    setContent { FeedHeaderContent(context, heroItem.feedHeader, backgroundColor, 1).invoke(androidx.compose.runtime.currentComposer, 0) }
                }
            }

            else -> super.onBindBinding(binding, position, count, offset, item)
        }
    }
}
