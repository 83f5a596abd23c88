/*
 * Carries one account's name, id, active flag and policy-holder flag, and flattens them into a
 * Parcel and back so the item can pass through a Bundle or Intent.
 */
package app.model.card

import android.os.Parcel
import android.os.Parcelable

data class AccountItem(
    val name: String,
    val accountId: String,
    var isActive: Boolean,
    val isPolicyHolder: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(accountId)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isPolicyHolder) 1 else 0)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AccountItem> = object : Parcelable.Creator<AccountItem> {
            // Must read in writeToParcel's order, two strings then two ints, where any nonzero int
            // becomes true.
            override fun createFromParcel(parcel: Parcel) =
                AccountItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<AccountItem>(size)
        }
    }
}
