/*
 * Holds rows that have no content; bind ignores its data.
 */
package app.benefits.viewholder

import android.view.View
import app.benefits.header.ItemViewHolder

class EmptyViewHolder(view: View) : ItemViewHolder(view) {
    override fun bind(data: Any) {
    }
}
