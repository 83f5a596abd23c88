package app.feed.ui

import app.benefits.header.ItemViewHolder
import app.ui.binding.StubBinding

/**
 * The row of an empty benefits list; its layout holds everything it shows, so binding does nothing.
 */
class EmptyStateViewHolder(binding: StubBinding) : ItemViewHolder(binding.root) {
    override fun bind(data: Any) {
    }
}
