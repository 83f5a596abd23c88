/*
 * Holds a header row's single-text binding, whose label the adapter sets on bind.
 */
package app.ui4

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding

class HeaderViewHolder internal constructor(
    internal val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {
}
