/*
 * Holds one optional text that kotlinx.serialization can encode and an Android Parcel can carry as
 * a single string.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Badge(val text: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {
            // Reads back the single string that writeToParcel wrote, so a null text stays null.
            override fun createFromParcel(parcel: Parcel): Badge = Badge(parcel.readString())
            override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
        }
    }
}
