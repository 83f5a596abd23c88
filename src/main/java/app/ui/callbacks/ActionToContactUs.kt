/*
 * Navigation directions to the contact-us destination, carrying the screen it was opened from and
 * a non-modal flag as arguments.
 */
package app.ui.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import java.io.Serializable

class ActionToContactUs(val fromScreen: AnalyticsScreen) : NavDirections {

    val isModal = false

    override val actionId = R.id.action_editAddressFragment_to_contactUs

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The check is on the class, not the value; an enum is Serializable and takes the
                // second branch, and a type that is neither makes building the arguments throw.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    putParcelable("fromScreen", fromScreen as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                    putSerializable("fromScreen", fromScreen as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AnalyticsScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // isModal is always false, so this key always holds false.
                putBoolean("isModal", isModal)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToContactUs) return false
        return fromScreen == other.fromScreen
    }

    /**
     * isModal never varies, so hashing it adds the same term to every instance and stays
     * consistent with equals, which compares only fromScreen.
     */
    override fun hashCode(): Int = fromScreen.hashCode() * 31 + isModal.hashCode()

    override fun toString(): String =
        "ActionEditAddressFragmentToContactUs(fromScreen=$fromScreen, isModal=$isModal)"
}
