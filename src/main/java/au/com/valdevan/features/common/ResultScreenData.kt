/*
 * Pairs screen content with an anchored button description and makes the pair Parcelable.
 * writeToParcel writes content and then buttonData. The Parcel extension ResultScreenData() reads
 * them back in the same order through each type's parcelize creator.
 */
package au.com.valdevan.features.common

import android.os.Parcel
import android.os.Parcelable
import app.navigation2.AnchoredButtonData
import app.navigation2.ScreenContentData
import kotlinx.parcelize.parcelableCreator

data class ResultScreenData(
        @JvmField val content: ScreenContentData,
        @JvmField val buttonData: AnchoredButtonData
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
            dest: Parcel,
            flags: Int
    ) = dest.run {
        // The order must match the reads in Parcel.ResultScreenData(); swapping the two parts in
        // only one place would corrupt the data.
        content.writeToParcel(this, flags)
        buttonData.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultScreenData> = object : Parcelable.Creator<ResultScreenData> {
            // The receiver calls the Parcel extension, not the constructor.
            override fun createFromParcel(source: Parcel) = source.ResultScreenData()

            override fun newArray(size: Int) = arrayOfNulls<ResultScreenData>(size)
        }
    }
}

/**
 * Public and named like the class, so other code can also rebuild a ResultScreenData from a Parcel
 * positioned at its start.
 */
fun Parcel.ResultScreenData(): ResultScreenData = ResultScreenData(
        content = parcelableCreator<ScreenContentData>().createFromParcel(this),
        buttonData = parcelableCreator<AnchoredButtonData>().createFromParcel(this)
)
