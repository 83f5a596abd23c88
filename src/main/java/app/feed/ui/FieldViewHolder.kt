/*
 * Binds a FieldListItem into a TextImageBinding row: the heading, the date and the field's display
 * value fill the three texts, and the field picks the icon. When a click handler is given, a tap
 * passes it the item's action, retitled, along with the row view.
 */
package app.feed.ui

import app.benefits.header.ItemViewHolder
import app.benefits.header.FieldListItem
import app.ui.binding.TextImageBinding
import au.com.valdevan.domain.model.Action
import app.ui2.setFieldIcon

class FieldViewHolder(
    private val binding: TextImageBinding,
    private val clickListener: FeedClickHandler?
    ) : ItemViewHolder(binding.root) {

    override fun bind(data: Any) {
        // Throws ClassCastException for any other item; ClaimAdapter creates this holder only for
        // FieldListItem rows.
        data as FieldListItem
        binding.run {
            titleText.text = data.heading
            valueText.text = data.date
            subtitleText.text = data.field?.displayValue.orEmpty()
            iconView.setFieldIcon(data.field)
            clickListener?.let {
                itemView.setOnClickListener { _ ->
                    // The item's action with its title, or an empty action when none is set.
                    it.invoke(data.action?.copy(displayName = data.title) ?: Action(), itemView)
                }
            }
        }
    }

}
