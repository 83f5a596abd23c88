/*
 * Holds a success screen's icon code, texts and two optional button actions, and makes them
 * Parcelable. writeToParcel writes the seven strings and then the two callbacks as Serializable
 * objects. The private Parcel extension reads them back in exactly that order, so the write and
 * read lists must change together. The has* flags are computed once when the object is built.
 */
package au.com.valdevan.features.common

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SuccessScreenData(
        val iconCode: String? = "internal:success",
        val title: String?,
        val message: String?,
        val bodyTitle: String?,
        val bodyMessage: String?,
        val primaryButtonTitle: String?,
        val secondaryButtonTitle: String?,
        @Transient val onPrimaryButtonClick: (() -> Unit)?,
        @Transient val onSecondaryButtonClick: (() -> Unit)?
) : Parcelable {

    /**
     * Gives every text and action null and keeps the default icon code.
     */
    constructor() : this(
            iconCode = "internal:success",
            title = null,
            message = null,
            bodyTitle = null,
            bodyMessage = null,
            primaryButtonTitle = null,
            secondaryButtonTitle = null,
            onPrimaryButtonClick = null,
            onSecondaryButtonClick = null
    )

    /**
     * Each flag is null, not false, when its text is null, and false for an empty string: null →
     * null, "" → false, "Hi" → true.
     */
    val hasBodyTitle = bodyTitle?.isNotEmpty()
    val hasMessage = message?.isNotEmpty()
    val hasBodyMessage = bodyMessage?.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) = dest.run {
        writeString(iconCode)
        writeString(title)
        writeString(message)
        writeString(bodyTitle)
        writeString(bodyMessage)
        writeString(primaryButtonTitle)
        writeString(secondaryButtonTitle)
        // A non-null callback must be Serializable, or this cast throws ClassCastException; null
        // is written as null.
        writeSerializable(onPrimaryButtonClick as Serializable?)
        writeSerializable(onSecondaryButtonClick as Serializable?)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuccessScreenData> = object : Parcelable.Creator<SuccessScreenData> {
            // The call on the Parcel receiver invokes the Parcel extension, which reads the fields in write
            // order.
            override fun createFromParcel(source: Parcel) = source.SuccessScreenData()

            override fun newArray(size: Int) = arrayOfNulls<SuccessScreenData>(size)
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun Parcel.SuccessScreenData() = SuccessScreenData(
        iconCode = readString(),
        title = readString(),
        message = readString(),
        bodyTitle = readString(),
        bodyMessage = readString(),
        primaryButtonTitle = readString(),
        secondaryButtonTitle = readString(),
        onPrimaryButtonClick = (readSerializable() as? () -> Unit),
        onSecondaryButtonClick = (readSerializable() as? () -> Unit)
)
