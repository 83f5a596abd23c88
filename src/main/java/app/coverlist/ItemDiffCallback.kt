/*
 * Diff callbacks for MyCoverAdapter: documentCallback for the detail list, featureCallback for the
 * header list.
 */
package app.coverlist

import androidx.recyclerview.widget.DiffUtil

/**
 * Mode 0 compares cover detail items, any other mode compares cover header items.
 */
class ItemDiffCallback(val mode: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem::class.java == newItem.javaClass

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (mode) {
        // Only LabelValueItem pairs can be equal; any other pair always differs and is rebound on
        // update.
        0 -> oldItem is LabelValueItem && newItem is LabelValueItem &&
                oldItem.itemLabel == newItem.itemLabel && oldItem.itemValue == newItem.itemValue
        else -> when {
            // Icon, action and count are not compared, so changing only those does not rebind the
            // row.
            oldItem is FeatureItem && newItem is FeatureItem -> oldItem.itemLabel == newItem.itemLabel &&
                    oldItem.subtitle == newItem.subtitle
            oldItem is CoverTitleItem && newItem is CoverTitleItem -> oldItem.title == newItem.title
            else -> false
        }
    }

    companion object {
        @JvmField
        val featureCallback = ItemDiffCallback(1)
        @JvmField
        val documentCallback = ItemDiffCallback(0)
    }
}
