package app.feed.ui

import androidx.recyclerview.widget.DiffUtil
import app.benefits.header.CardItem
import app.benefits.header.FieldListItem

object FieldDiffCallback : DiffUtil.ItemCallback<CardItem>() {
    override fun areItemsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
        // Rows are matched by heading (the claim id) alone. Rows that are not FieldListItem never match, so
        // DiffUtil replaces them instead of updating them.
        return if (oldItem is FieldListItem && newItem is FieldListItem) oldItem.heading == newItem.heading else false
    }

    override fun areContentsTheSame(oldItem: CardItem, newItem: CardItem): Boolean {
        // Heading, date and display value are compared because these are the texts FieldViewHolder
        // shows.
        return if (oldItem is FieldListItem && newItem is FieldListItem) oldItem.heading == newItem.heading && oldItem.date == newItem.date && oldItem.field?.displayValue == newItem.field?.displayValue else false
    }
}
