/*
 * Rebuilds the contact-us screen's navigation arguments from a Bundle. fromScreen is required and
 * must be non-null, while isModal falls back to false when its key is absent.
 */
package app.contactus

import android.os.Bundle
import android.os.Parcelable
import au.com.valdevan.common.AnalyticsScreen
import androidx.navigation.NavArgs
import java.io.Serializable

data class ContactUsFragmentArgs(
    val fromScreen: AnalyticsScreen,
    val isModal: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactUsFragmentArgs {
            // Sets the class loader before any read so that a parcelled AnalyticsScreen value can
            // be unmarshalled.
            bundle.setClassLoader(ContactUsFragmentArgs::class.java.classLoader)
            val fromScreen = if (bundle.containsKey("fromScreen")) {
                // This type check runs only when the key is present. It throws if AnalyticsScreen
                // is neither Parcelable nor Serializable, and enums count as Serializable.
                if (!Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)
                ) {
                    throw UnsupportedOperationException("${AnalyticsScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, with its
                // own message.
                bundle.get("fromScreen") as AnalyticsScreen?
                    ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")

            val isModal = if (bundle.containsKey("isModal")) bundle.getBoolean("isModal") else false
            return ContactUsFragmentArgs(fromScreen, isModal)
        }
    }
}
