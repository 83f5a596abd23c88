/*
 * Holds an optional postal address that can travel as JSON through kotlinx.serialization or
 * between Android components as a Parcelable. The parcel writer and the nested Creator must agree
 * on field order, and displayLine2 is derived from street or line2.
 */
package au.com.valdevan.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MailingAddress(
    val city: String? = null,
    val countryCode: String? = null,
    val postcode: String? = null,
    val state: String? = null,
    val street: String? = null,
    val line2: String? = null
) : Parcelable {

    val displayLine2: String?
        get() {
            // When street holds a newline, its first segment is returned, so "1 High St\nUnit 2"
            // gives "1 High St"; otherwise line2 is returned, possibly null.
            return if (street != null && street.contains("\n")) {
                val result = street.split("\n")
                result.first()
            } else {
                line2
            }
        }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so both lists must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(postcode)
        parcel.writeString(state)
        parcel.writeString(street)
        parcel.writeString(line2)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MailingAddress> {
        override fun createFromParcel(parcel: Parcel): MailingAddress {
            return MailingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MailingAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MailingAddress> = Creator()
    }
}
