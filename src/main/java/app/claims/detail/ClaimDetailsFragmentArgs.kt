/*
 * Reads the claim detail screen's navigation arguments from a Bundle. The claimUrl argument must
 * be present and non-null, while isModal falls back to false when absent.
 */
package app.claims.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClaimDetailsFragmentArgs(
    val claimUrl: String,
    val isModal: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClaimDetailsFragmentArgs {
            // The class loader is set before any reads so the bundle unparcels using this class's
            // loader.
            bundle.classLoader = ClaimDetailsFragmentArgs::class.java.classLoader
            // A key that is present but holds null fails on the next line with a different
            // message.
            if (!bundle.containsKey("claimUrl")) throw IllegalArgumentException("Required argument \"claimUrl\" is missing and does not have an android:defaultValue")
            val claimUrl = bundle.getString("claimUrl") ?: throw IllegalArgumentException("Argument \"claimUrl\" is marked as non-null but was passed a null value.")
            // An absent key yields false, so callers that omit isModal get a non-modal screen.
            val isModal = if (bundle.containsKey("isModal")) bundle.getBoolean("isModal") else false
            return ClaimDetailsFragmentArgs(claimUrl, isModal)
        }
    }
}
