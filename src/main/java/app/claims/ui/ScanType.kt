/*
 * Lists three scan kinds and makes them Parcelable by writing each constant's name and reading it
 * back through valueOf.
 */
package app.claims.ui

import android.os.Parcel
import android.os.Parcelable

enum class ScanType : Parcelable {
    Scan,
    Photo,
    Document;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanType> = object : Parcelable.Creator<ScanType> {
            // This throws if the parcel holds null or a string that matches no constant.
            override fun createFromParcel(source: Parcel): ScanType = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<ScanType?> = arrayOfNulls(size)
        }
    }
}
