/*
 * Carries a start destination and four optional navigation strings as a parcelable value.
 */
package app.account.menu

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class NavigationArgs(
    val startDestination: String,
    val fromScreenKey: String? = null,
    val paymentMode: String? = null,
    val actionData: String? = null,
    val policySwitchMode: String? = null
) : Parcelable {

    /**
     * The reader behind `CREATOR` must take the five strings back in this same order. Optional
     * fields that are absent are written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDestination)
        dest.writeString(fromScreenKey)
        dest.writeString(paymentMode)
        dest.writeString(actionData)
        dest.writeString(policySwitchMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints with the prefix `Data` rather than the class name.
     */
    override fun toString(): String {
        return "Data(startDestination=$startDestination, fromScreenKey=$fromScreenKey, paymentMode=$paymentMode, " +
                "actionData=$actionData, policySwitchMode=$policySwitchMode)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(7)
    }

}
