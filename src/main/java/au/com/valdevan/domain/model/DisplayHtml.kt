/*
 * Wraps a nullable HTML string so it can be passed both through kotlinx serialization and through
 * an Android Parcel, where it is stored as one string.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DisplayHtml(val html: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(html)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayHtml> = Creator()
    }

    class Creator : Parcelable.Creator<DisplayHtml> {
        /**
         * Reads back the single string written by writeToParcel, so a null html comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = DisplayHtml(parcel.readString())

        override fun newArray(size: Int): Array<DisplayHtml?> {
            return arrayOfNulls(size)
        }
    }
}
