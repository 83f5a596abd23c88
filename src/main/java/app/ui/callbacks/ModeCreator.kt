/*
 * Rebuilds a Mode from the enum name read from a parcel.
 */
package app.ui.callbacks

import android.os.Parcel
import android.os.Parcelable
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode

class ModeCreator : Parcelable.Creator<Mode> {

    override fun createFromParcel(parcel: Parcel): Mode {
        // A null string throws here, and a name that matches no entry makes valueOf throw.
        return Mode.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<Mode?> {
        return arrayOfNulls(size)
    }
}
