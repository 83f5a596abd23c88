/*
 * Builds the navigation to the contact-us screen for a given originating analytics screen and
 * always marks it modal. Because the modal flag is fixed, equality and hashing vary only with
 * fromScreen.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import java.io.Serializable

class ContactUsNavAction(
    val fromScreen: AnalyticsScreen
) : NavDirections {
    override val actionId: Int = R.id.actionToContactUsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, then Serializable. The branch depends on the class, so it
            // never varies between calls, and a class with neither interface causes an
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putParcelable("fromScreen", this.fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putSerializable("fromScreen", this.fromScreen as Serializable)
            } else {
                throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The value is hard-coded to true, so the destination always receives the modal form
            // from this action.
            result.putBoolean("isModal", true)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsNavAction) return false

        // isModal is constant, so fromScreen alone decides equality.
        if (fromScreen != other.fromScreen) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromScreen.hashCode()
        // The constant adds 1231 every time: for a fromScreen hash of 3 the result is 93 + 1231 =
        // 1324, the same hash ContactUsDialogNavAction gives with isModal true, although the two
        // objects are never equal.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToContactUsFragment(fromScreen=$fromScreen, isModal=true)"
    }
}
