/*
 * Describes a tile with an action, title, optional badge, optional background colour and icon,
 * which can be decoded from serialized data and is written to Android Parcels by hand.
 * Creator.createFromParcel reads fields in the exact order writeToParcel writes them, and two
 * derived flags decide whether the badge and a button icon are shown.
 */
package au.com.valdevan.domain.model.feed

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.Badge
import kotlinx.serialization.Serializable

@Serializable
data class Tile(
    val id: String,
    val action: ActionV2,
    val title: String,
    val badge: Badge?,
    val backgroundColour: String?,
    val icon: String
) : Parcelable {
    /**
     * False when there is no badge or when its text is null or empty.
     */
    val showBadge: Boolean get() = !badge?.text.isNullOrEmpty()
    val showButtonIcon: Boolean get() = this.action.type == ActionV2.Type.WebLink

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tile> = Creator()
    }

    class Creator : Parcelable.Creator<Tile> {
        override fun createFromParcel(parcel: Parcel): Tile {
            return Tile(
                id = parcel.readString()!!,
                action = parcelableCreator<ActionV2>().createFromParcel(parcel),
                title = parcel.readString()!!,
                badge = if(parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                backgroundColour = parcel.readString(),
                icon = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Tile?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        action.writeToParcel(parcel, flags)
        parcel.writeString(title)
        if (badge == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        // Written directly because Parcel.writeString accepts null and readString returns it as
        // null.
        parcel.writeString(backgroundColour)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }
}
