package au.com.valdevan.common.composable

import android.os.Parcel
import android.os.Parcelable

import au.com.valdevan.domain.model.AnalyticsPayload

class LinkCreator : Parcelable.Creator<LinkableTextData.Link> {
    override fun createFromParcel(parcel: Parcel): LinkableTextData.Link {
        // Reads three strings in write order; each may be null.
        return LinkableTextData.Link(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) AnalyticsPayload.CREATOR.createFromParcel(parcel) else null
        )
    }

    override fun newArray(size: Int): Array<LinkableTextData.Link?> = arrayOfNulls(size)
}
