/*
 * Shows a TextItem's text by passing it, together with the actionString callback, to
 * setTextWithLinks.
 */
package app.benefits.viewholder

import app.benefits.header.ItemViewHolder
import app.support3.TextItem
import app.ui.binding.CaptionBinding2
import app.ui2.setTextWithLinks

class FooterViewHolder(val binding: CaptionBinding2, val actionString: (String) -> Unit) :
    ItemViewHolder(binding.root) {

    override fun bind(data: Any) {
        // A non-TextItem throws here.
        val item = data as TextItem
        binding.textView.setTextWithLinks(item.text, actionString)
    }
}
