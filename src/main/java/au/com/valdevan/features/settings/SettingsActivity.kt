/*
 * Hosts the settings screen. It sets a data-bound layout, adds SettingsFragment on a first launch,
 * and, as SettingsHost, can hand off to DradaRiaActivity to change the login mode. The binding is
 * created lazily by setContentView on its first use.
 */
package au.com.valdevan.features.settings

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import au.com.valdevan.features.fastLogin.DradaRiaActivity
import base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivitySettingsBinding
import listeners.ActionClickListener
import settings.SettingsFragment
import settings.SettingsHost
import util.showFragment

@AndroidEntryPoint
class SettingsActivity : BaseActivity(), SettingsHost {
    /**
     * The first access happens in onCreate after super.onCreate, and that is when the layout
     * becomes the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(ActionClickListener(12, this))

        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            showFragment(this, SettingsFragment())
        }
    }

    /**
     * Opens DradaRiaActivity in change-login-mode with the given options. Settings then finishes,
     * so it is not left behind on the back stack.
     */
    fun openDradaRia(withBiometricsOn: Boolean, verifyPin: Boolean) {
        startActivity(
            Intent(this, DradaRiaActivity::class.java).apply {
                // The extras use fixed string keys, so DradaRiaActivity must read exactly these
                // keys.
                putExtra("isChangingLoginMode", true)
                putExtra("verifyPin", verifyPin)
                putExtra("withBiometricsOn", withBiometricsOn)
            }
        )
        finish()
    }
}
