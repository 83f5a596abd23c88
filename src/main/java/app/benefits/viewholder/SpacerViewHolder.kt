package app.benefits.viewholder

import android.view.View
import app.benefits.header.ItemViewHolder

/**
 * The adapter creates this holder with viewType 0, for spacer_layout rows.
 */
class SpacerViewHolder(view: View, val viewType: Int) : ItemViewHolder(view) {
    // Spacer rows have nothing to bind, whatever their kind
    override fun bind(data: Any) = when (viewType) {
        0 -> {
        }
        else -> {
        }
    }
}
