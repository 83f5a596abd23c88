/*
 * Parcelable record of an id, label, optional subtitle and enabled flag. It is written in that
 * order with the flag stored as 1 or 0, and read back through ParcelCreator(0) in the same order.
 */
package app.ui.cards2

import android.os.Parcel
import android.os.Parcelable

data class RadioButtonItem(
    val id: String,
    val label: String,
    val subtitle: String?,
    val isEnable: Boolean
) : Parcelable {
    constructor(id: String, label: String) : this(id, label, null, true)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(subtitle)
        dest.writeInt(if (isEnable) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RadioButtonItem> =
            ParcelCreator(0) as Parcelable.Creator<RadioButtonItem>
    }
}
