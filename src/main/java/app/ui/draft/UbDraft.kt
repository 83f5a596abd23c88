/*
 * Holds the four float edges of a rectangle together with a bitmap, so they can be passed as a
 * Parcelable.
 */
package app.ui.draft

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreatorFactory

data class UbDraft(val left: Float, val top: Float, val right: Float, val bottom: Float, val bitmap: Bitmap) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UbDraft> = ParcelableCreatorFactory(21)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written as left, top, right, bottom, then bitmap. The CREATOR must read them
        // back in this order.
        out.writeFloat(left); out.writeFloat(top); out.writeFloat(right); out.writeFloat(bottom); out.writeParcelable(bitmap, flags)
    }
}
