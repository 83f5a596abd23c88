package app.benefits.header

import android.view.View
import app.base2.BaseViewHolder

/**
 * Subclasses receive untyped data and must cast it to their item type.
 */
abstract class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Set the data into the item view
     */
    abstract fun bind(data: Any)
}
