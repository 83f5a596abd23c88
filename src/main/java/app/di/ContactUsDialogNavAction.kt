/*
 * Describes the global action to the contact-us screen, passing the originating analytics screen
 * and whether that screen opens modally. Arguments are rebuilt into a new Bundle on each read, and
 * equality and hashing use both values.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import java.io.Serializable

class ContactUsDialogNavAction(
    val fromScreen: AnalyticsScreen,
    val isModal: Boolean
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalContactUsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stores fromScreen through whichever interface AnalyticsScreen's class implements.
            // There is no else branch, so if it implements neither, the Bundle carries only
            // isModal and no exception is thrown.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putParcelable("fromScreen", this.fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putSerializable("fromScreen", this.fromScreen as Serializable)
            }
            // Here the caller chooses isModal, whereas ContactUsNavAction always passes true.
            result.putBoolean("isModal", this.isModal)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsDialogNavAction) return false

        if (fromScreen != other.fromScreen) return false
        if (isModal != other.isModal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fromScreen.hashCode()
        // With a fromScreen hash of 5 and isModal false (Boolean hash 1237), the result is 155 +
        // 1237 = 1392.
        result = 31 * result + isModal.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalContactUsFragment(fromScreen=$fromScreen, isModal=$isModal)"
    }
}
