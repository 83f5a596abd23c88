/*
 * Binds WaitingItem rows, always showing the loading string whatever the item holds.
 */
package app.benefits.viewholder

import app.benefits.header.ItemViewHolder
import app.support3.WaitingItem
import app.ui.binding.SingleTextBinding3
import app.ui2.setTextResource
import au.com.valdevan.R

class WaitingViewHolder(val binding: SingleTextBinding3) : ItemViewHolder(binding.root) {

    override fun bind(data: Any) {
        // The cast only checks that the item is a WaitingItem; none of its data is read.
        data as WaitingItem

        binding.apply {
            textView.setTextResource(R.string.loading)
        }
    }
}
