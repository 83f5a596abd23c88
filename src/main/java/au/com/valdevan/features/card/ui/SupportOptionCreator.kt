/*
 * Rebuilds a SupportOption from the name that writeToParcel stored; a null or unknown name throws
 * rather than giving a default.
 */
package au.com.valdevan.features.card.ui

import android.os.Parcel
import android.os.Parcelable

class SupportOptionCreator : Parcelable.Creator<NewOrderCardActivity.SupportOption> {
    override fun createFromParcel(parcel: Parcel): NewOrderCardActivity.SupportOption {
        return NewOrderCardActivity.SupportOption.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<NewOrderCardActivity.SupportOption?> {
        return arrayOfNulls(size)
    }
}
