/*
 * Tax statement model that is serializable and also implements Parcelable by hand. writeToParcel
 * writes the seven strings in constructor order, and CREATOR reads them back in that same order.
 * Adding or reordering a field therefore needs both sides changed together.
 */
package app.serialization2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.raltefen.data.model.TaxStatement")
data class TaxStatement(
    val id: String,
    val name: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val documentURL: String,
    val contactId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(documentURL)
        dest.writeString(contactId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxStatement> {
            // Each read is forced non-null because writeToParcel writes only non-null fields; a
            // parcel missing a string throws here.
            override fun createFromParcel(parcel: Parcel): TaxStatement = TaxStatement(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<TaxStatement?> = arrayOfNulls(size)
        }
    }
}
