/*
 * Holds a policy's holder details and covered people, and copies them to and from an Android
 * Parcel. writeToParcel writes six strings, then the count of covered people and each person, then
 * the issue number. Creator.createFromParcel reads the values back in that same order, so any
 * change to one method must be mirrored in the other.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PriteRixData(
    val policyNumber: String? = "",
    val customerNumber: String? = "",
    val customerFullName: String? = "",
    val coverType: String? = "",
    val track2: String? = "",
    val brand: String? = "",
    val peopleCovered: List<CoveredUser> = listOf(),
    val issueNumber: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(policyNumber)
        dest.writeString(customerNumber)
        dest.writeString(customerFullName)
        dest.writeString(coverType)
        dest.writeString(track2)
        dest.writeString(brand)
        // The count goes before the entries so the reader knows how many to read. An empty list
        // writes 0 and reads back as an empty list.
        dest.writeInt(peopleCovered.size)
        peopleCovered.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(issueNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriteRixData> = Creator()
    }

    class Creator : Parcelable.Creator<PriteRixData> {
        override fun createFromParcel(parcel: Parcel): PriteRixData {
            // Arguments are positional, so reading order must match the constructor and the write
            // order. A mismatch silently swaps string fields.
            return PriteRixData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                mutableListOf<CoveredUser>().apply {
                    // For example, a count of 2 reads two CoveredUser records before issueNumber
                    // is read.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(CoveredUser.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriteRixData?> {
            return arrayOfNulls(size)
        }
    }
}
