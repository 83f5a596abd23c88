/*
 * The kind of address to edit, each with a label string resource. It is passed in Parcels by its
 * constant name.
 */
package au.com.valdevan.features.memberdetail.ui.editaddress

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ui.callbacks.ModeCreator
import au.com.valdevan.R

@Keep
enum class Mode(val stringRes: Int) : Parcelable {
    RESIDENTIAL_ADDRESS(R.string.profile_residential_address),

    POSTAL_ADDRESS(R.string.profile_postal_address);

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mode> = ModeCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is stored; describeContents returns 0 because no file
        // descriptors are written.
        dest.writeString(name)
    }
}
