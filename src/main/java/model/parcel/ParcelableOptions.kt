/*
 * Carries scan options across a Parcel as three ints, with object creation left to the shared
 * ParcelCreator.
 */
package model.parcel

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

public class ParcelableOptions(
    public val promptResId: Int,
    public val scanMode: Int,
    public val scanGrid: Boolean,
) : Parcelable {
    
    public override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is promptResId, scanMode, then scanGrid as 1 or 0; any reader must consume the three
     * ints in exactly that order.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(promptResId)
        out.writeInt(scanMode)
        out.writeInt(if (scanGrid) 1 else 0)
    }

    

    public companion object {
            // Shared creator; 5 selects this type.
            @JvmField
    public final val CREATOR: Parcelable.Creator<ParcelableOptions> = ParcelCreator(
        5
    ) as Parcelable.Creator<ParcelableOptions>
    }
}
