/*
 * Holds a card's content (icon, heading, optional description, optional address and optional
 * alert) so it can be serialized with kotlinx.serialization and written to an Android Parcel. Each
 * class writes its fields to the Parcel in a fixed order, and its CREATOR reads them back in that
 * same order, so the two must always change together. The outer class writes an int flag before
 * each optional nested object. An extension function converts an alert item into the domain Alert.
 */
package au.com.valdevan.domain.model.newordercard

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType

@Keep
@Serializable
data class SelmeZoData(
    val icon: String,
    val heading: String,
    val description: String?,
    val address: Address?,
    val alert: AlertItem?,
) : Parcelable {

    @Serializable
    data class Address(
        val fullName: String,
        val street: String,
        val city: String,
        val state: String,
        val postcode: String,
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Address> =
                object : Parcelable.Creator<Address> {
                    // Reads the five strings in the order writeToParcel wrote them; each !! throws
                    // if a null string was written, since every field is non-null.
                    override fun createFromParcel(
                        source: Parcel,
                    ): Address =
                        Address(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()!!
                        )

                    override fun newArray(
                        size: Int,
                    ): Array<Address?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        /**
         * This order (fullName, street, city, state, postcode) must match the reads in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(fullName)
                writeString(street)
                writeString(city)
                writeString(state)
                writeString(postcode)
            }
    }

    @Serializable
    data class AlertItem(
        val severity: String,
        val description: String,
        val title: String?,
    ) : Parcelable {

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<AlertItem> =
                object : Parcelable.Creator<AlertItem> {
                    // The title is read without !! because it may be null; severity and
                    // description throw if null.
                    override fun createFromParcel(
                        source: Parcel,
                    ): AlertItem =
                        AlertItem(
                            source.readString()!!,
                            source.readString()!!,
                            source.readString()
                        )

                    override fun newArray(
                        size: Int,
                    ): Array<AlertItem?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeString(severity)
                writeString(description)
                writeString(title)
            }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SelmeZoData> =
            object : Parcelable.Creator<SelmeZoData> {
                // Kotlin evaluates constructor arguments left to right, so the reads run in the
                // same order as writeToParcel.
                override fun createFromParcel(
                    source: Parcel,
                ): SelmeZoData =
                    SelmeZoData(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        // A non-zero flag marks a present nested object
                        source.readInt().takeIf { it != 0 }?.let { parcelableCreator<Address>().createFromParcel(source) },
                        source.readInt().takeIf { it != 0 }?.let { parcelableCreator<AlertItem>().createFromParcel(source) },
                    )

                override fun newArray(
                    size: Int,
                ): Array<SelmeZoData?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Returning 0 means no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(icon)
            writeString(heading)
            writeString(description)
            // The let block returns Unit, which is non-null, so the elvis writeInt(0) runs only
            // when address is null. For example, with no address and an alert present, the parcel
            // holds icon, heading, description, 0, 1, severity, alert description, title.
            address?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            alert?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
}

/**
 * The two leading Alert arguments are always null, and a null title passes through unchanged. The
 * severity string goes to AlertType.Companion.valueOf without any checking here.
 */
fun SelmeZoData.AlertItem.toAlert(): Alert = Alert(
    null,
    null,
    title,
    description,
    AlertType.Companion.valueOf(severity),
)
