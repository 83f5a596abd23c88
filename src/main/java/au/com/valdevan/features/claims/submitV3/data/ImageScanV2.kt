/*
 * Holds one scanned claim image with its category, size, flags and source, and writes itself to a
 * Parcel field by field; CREATOR must read the fields in the same order writeToParcel writes them,
 * or every later field is misread.
 */
package au.com.valdevan.features.claims.submitV3.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.util.UUID
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.parcelableCreator
import app.storage.StoredFile

@Keep
data class ImageScanV2(
    val fileUuid: String = UUID.randomUUID().toString(),
    val documentGroup: Int = SINGLE_PHOTO_REFERENCE,
    val category: ClaimCategoryItem,
    val size: Long = 0L,
    val rejected: Boolean = false,
    val noText: Boolean = false,
    val source: Int = -1
) : Parcelable {
    /**
     * Not parcelled and, being declared in the body, outside equals and hashCode; it is rebuilt
     * from fileUuid, e.g. fileUuid abc gives abc/original.jpg.
     */
    @IgnoredOnParcel
    val image = StoredFile("$fileUuid/original.jpg")

    /** The scan's category, under the name the v3 review screen reads it by. */
    val categoryItem: ClaimCategoryItem
        get() = category

    companion object {
        const val SINGLE_PHOTO_REFERENCE = -1
        const val SOURCE_EDITED = 4

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageScanV2> = object : Parcelable.Creator<ImageScanV2> {
            override fun createFromParcel(p: Parcel): ImageScanV2 =
                ImageScanV2(
                    fileUuid = requireNotNull(p.readString()),
                    documentGroup = p.readInt(),
                    category = requireNotNull(parcelableCreator<ClaimCategoryItem>().createFromParcel(p)),
                    size = p.readLong(),
                    rejected = p.readInt() == 1,
                    noText = p.readInt() == 1,
                    source = p.readInt(),
                )

            override fun newArray(size: Int): Array<ImageScanV2?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileUuid)
        dest.writeInt(documentGroup)
        category.writeToParcel(dest, flags)
        dest.writeLong(size)
        // Booleans go out as 1 or 0; the reader treats only 1 as true.
        dest.writeInt(if (rejected) 1 else 0)
        dest.writeInt(if (noText) 1 else 0)
        dest.writeInt(source)
    }
}
