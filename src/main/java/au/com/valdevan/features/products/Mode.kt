/*
 * Lists three modes that travel through a Parcel by constant name: writeToParcel writes the name
 * and CREATOR turns it back with valueOf.
 */
package au.com.valdevan.features.products

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class Mode : Parcelable {
    Login,
    Switch,
    InvalidCapability;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mode> = object : Parcelable.Creator<Mode> {
            // Throws if the parcel holds null or a name that matches no constant, so renaming a
            // constant breaks reading values parcelled under the old name.
            override fun createFromParcel(parcel: Parcel): Mode = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<Mode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
