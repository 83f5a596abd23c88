/*
 * Response wrapper that can be serialized and parcelled, holding a status and optional nested
 * data. It counts as valid only when the status is exactly "success". Parcelling writes the status
 * first, then a presence flag, and CREATOR reads them back in that same order.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.R
import kotlinx.serialization.Serializable

@Serializable
data class PriteRix(
    val status: String? = "",
    val data: PriteRixData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The comparison is case-sensitive, so the default empty status or a null one is invalid.
     */
    fun isValid(): Boolean = status == "success"

    companion object {
        fun getLogoResId(brand: String?): Int {
            // A null brand gives null here, which is not true, so it falls back to the second
            // logo. "IMAN Sports" matches because case is ignored.
            return if (brand?.contains("iman", ignoreCase = true) == true) {
                R.drawable.iman_sports_logo
            } else {
                R.drawable.life4me_logo
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PriteRix> = object : Parcelable.Creator<PriteRix> {
            override fun createFromParcel(parcel: Parcel): PriteRix = PriteRix(
                status = parcel.readString(),
                data = if (parcel.readInt() == 0) null else PriteRixData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PriteRix?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // Presence flag followed by the card data, if any
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
