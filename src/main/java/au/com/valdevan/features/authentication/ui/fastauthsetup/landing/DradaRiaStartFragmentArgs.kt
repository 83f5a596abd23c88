package au.com.valdevan.features.authentication.ui.fastauthsetup.landing

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * DradaRiaStartFragment's navigation arguments (fast_auth_setup_nav_graph): whether the start
 * screen is still to be shown at the next start-up; true when absent.
 */
data class DradaRiaStartFragmentArgs(val shouldShowDradaRiaStart: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DradaRiaStartFragmentArgs =
            DradaRiaStartFragmentArgs(bundle.getBoolean("shouldShowDradaRiaStart", true))
    }
}
