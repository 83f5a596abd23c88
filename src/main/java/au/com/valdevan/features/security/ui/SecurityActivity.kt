/*
 * Hosts the security settings fragment under a toolbar whose navigation button closes the
 * activity, and starts the DradaRiaActivity setup with login-mode flags.
 */
package au.com.valdevan.features.security.ui

import android.content.Intent
import android.os.Bundle
import app.navigation2.BaseInsetsActivity
import app.ui.binding.ToolbarBaseBinding2
import app.ui2.SimpleNamed.Companion.addFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import dagger.hilt.android.AndroidEntryPoint
import security.settings.SecuritySettingsFragment

@AndroidEntryPoint
class SecurityActivity : Hilt_SecurityActivity() {

    /**
     * First access inflates the layout and calls setContentView, which happens in onCreate right
     * after super.onCreate.
     */
    private val binding by lazy {
        ToolbarBaseBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            addFragment(SecuritySettingsFragment())
        }
    }

    fun launchDradaRiaSetup(withBiometricsOn: Boolean, verifyPin: Boolean) {
        val intent = Intent(this, DradaRiaActivity::class.java).apply {
            // isChangingLoginMode is always true here, while the other two extras come from the
            // caller.
            putExtra("isChangingLoginMode", true)
            putExtra("verifyPin", verifyPin)
            putExtra("withBiometricsOn", withBiometricsOn)
        }
        startActivity(intent)
        // Finishing here means leaving DradaRiaActivity does not return to this screen.
        finish()
    }
}
