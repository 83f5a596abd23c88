/*
 * Navigation action to the contact-us page, carrying the AnalyticsScreen it was opened from and
 * whether it is shown modally. fromScreen is written as Parcelable or Serializable depending on
 * what AnalyticsScreen implements at runtime, and isModal as a plain boolean. equals and hashCode
 * cover both fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import java.io.Serializable

public class ContactUsDirections(
    public val fromScreen: AnalyticsScreen,
    public val isModal: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_global_goto_contact_us_page

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tried first. If neither interface applies, the getter throws before
            // isModal is written, so no partial Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putParcelable("fromScreen", this.fromScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putSerializable("fromScreen", this.fromScreen as Serializable)
            } else {
                throw UnsupportedOperationException(AnalyticsScreen::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("isModal", this.isModal)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactUsDirections) return false
        if (this.fromScreen != other.fromScreen) return false
        if (this.isModal != other.isModal) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.fromScreen.hashCode()
        // Example: a fromScreen hash of 10 with isModal true gives 31 * 10 + 1231 = 1541.
        result = 31 * result + this.isModal.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionGlobalGotoContactUsPage(fromScreen=${this.fromScreen}, isModal=${this.isModal})"
}
