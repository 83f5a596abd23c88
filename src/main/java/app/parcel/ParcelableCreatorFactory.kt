/*
 * Rebuilds one of four parcelable types, chosen by the kind fixed at construction.
 * createFromParcel and newArray branch on that same kind, and any kind other than 19, 20 or 21
 * falls through to PaymentFrequencyRate2.
 */
package app.parcel

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.storage.StoredFile
import app.ui.draft.UbDraft
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.models.ImageScan
import payments.model.PaymentFrequencyRate2

/**
 * The creator of the parcelables that name it, by kind: 19 StoredFile, 20 ImageScan, 21 UbDraft,
 * 29 PaymentFrequencyRate2. Each reads back what its writeToParcel writes, in that order.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ParcelableCreatorFactory<T>(private val kind: Int) : Parcelable.Creator<T> {

    /**
     * The branch result is cast to T without a check, so a T that does not match the kind's type
     * fails only later, where the value is used as T.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        19 -> StoredFile(parcel.readString())
        20 -> ImageScan().apply {
            originalFile = parcel.readParcelable(StoredFile::class.java.classLoader)
            category = parcel.readParcelable(ClaimCategoryItem::class.java.classLoader)
            position = parcel.readInt()
        }
        // The four floats are read in argument order before the bitmap, and a null bitmap throws
        // NullPointerException at the !! check.
        21 -> UbDraft(
            parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
            parcel.readParcelable(Bitmap::class.java.classLoader)!!
        )
        else -> PaymentFrequencyRate2(parcel.readString(), parcel.readString(), parcel.readFloat(), parcel.readString())
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        19 -> arrayOfNulls<StoredFile>(size)
        20 -> arrayOfNulls<ImageScan>(size)
        21 -> arrayOfNulls<UbDraft>(size)
        else -> arrayOfNulls<PaymentFrequencyRate2>(size)
    } as Array<T?>
}
