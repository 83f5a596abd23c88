package app.ui4

import androidx.recyclerview.widget.DiffUtil

/**
 * Drives ListAdapter diffing. Image rows are matched by category code and compared by id and
 * editability.
 */
object SummaryDiffCallback : DiffUtil.ItemCallback<SummaryItem>() {

    /**
     * Any pair other than two image rows counts as the same item, so the content check decides the
     * rest.
     */
    override fun areItemsTheSame(oldItem: SummaryItem, newItem: SummaryItem): Boolean =
        if (oldItem is ClaimImageItem && newItem is ClaimImageItem) {
            oldItem.categoryCode == newItem.categoryCode
        } else {
            true
        }

    /**
     * Two text rows match only when their texts are equal; other non-image rows of one class
     * always match, so a new flag value alone does not rebind the row.
     */
    override fun areContentsTheSame(oldItem: SummaryItem, newItem: SummaryItem): Boolean =
        if (oldItem is ClaimImageItem && newItem is ClaimImageItem) {
            oldItem.id == newItem.id &&
                oldItem.isEditable == newItem.isEditable
        } else if (oldItem is EmptyEvent && newItem is EmptyEvent) {
            true
        } else if (oldItem is TextEvent && newItem is TextEvent) {
            oldItem.text == newItem.text
        } else if (oldItem is DefaultEvent && newItem is DefaultEvent) {
            true
        } else if (oldItem is FlagEvent && newItem is FlagEvent) {
            true
        } else {
            false
        }
}
