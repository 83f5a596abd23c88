/*
 * Declares an abstract subclass of ItemViewHolder that adds no members of its own.
 */
package app.benefits.viewholder

import android.view.View
import app.benefits.header.ItemViewHolder

abstract class AbstractItemViewHolder(itemView: View) : ItemViewHolder(itemView)
