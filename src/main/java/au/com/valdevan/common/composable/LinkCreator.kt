/*
 * Rebuilds a LinkableTextData.Link from a parcel: three strings, then an int flag whose nonzero
 * value means an AnalyticsPayload follows, while zero means none.
 */
package au.com.valdevan.common.composable

import android.os.Parcel
import android.os.Parcelable

import au.com.valdevan.domain.model.AnalyticsPayload
import kotlinx.parcelize.parcelableCreator

class LinkCreator : Parcelable.Creator<LinkableTextData.Link> {
    /**
     * Any of the three strings read back as null throws NullPointerException at its !!.
     */
    override fun createFromParcel(parcel: Parcel): LinkableTextData.Link {
        // Reads the three strings in write order.
        return LinkableTextData.Link(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() != 0) parcelableCreator<AnalyticsPayload>().createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<LinkableTextData.Link?> = arrayOfNulls(size)
}
