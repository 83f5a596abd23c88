/*
 * Shows the login-lock settings screen and keeps its three radio preferences in step with the lock
 * type held by SecurityViewModel. User clicks go through selectLoginOption with save = true, which
 * logs analytics and asks the view model to persist the choice. LiveData updates come back through
 * the same method with save = false, so they only redraw the radios. onResume reloads the stored
 * option and biometric availability each time the screen returns, and PIN prompts from either view
 * model stream are forwarded to the hosting SecurityActivity.
 */
package security.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import app.benefits.header.AnalyticsTracker
import app.inject.LockType
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.widget.RadioButtonPreference
import au.com.valdevan.features.security.ui.SecurityActivity
import app.dialog.DialogManager

class SecuritySettingsFragment : Hilt_SecuritySettingsFragment() {

    private val viewModel: SecurityViewModel by viewModels()

    /**
     * Used in onCreatePreferences, so it must be assigned before the fragment is created.
     */
    lateinit var analytics: AnalyticsTracker

    lateinit var dialogManager: DialogManager

    /**
     * The cast throws if this fragment is hosted by any activity other than SecurityActivity.
     */
    private val securityActivity by lazy {
        requireActivity() as SecurityActivity
    }

    /**
     * The lazy delegate caches its first lookup, so these preference fields must first be read
     * after setPreferencesFromResource has inflated the XML; a read before that would cache null
     * for good.
     */
    private val biometricPreference: RadioButtonPreference? by lazy {
        findPreference("loginOptionBiometric")
    }

    private val pinPreference: RadioButtonPreference? by lazy {
        findPreference("loginOptionPin")
    }

    private val nonePreference: RadioButtonPreference? by lazy {
        findPreference("loginOptionNone")
    }

    private val changePinPreference: Preference? by lazy {
        findPreference("changePin")
    }

    private val loginDependentPreference: Preference? by lazy {
        findPreference("loginDependent")
    }

    private val loginDependentSwitch: Preference? by lazy {
        findPreference("loginDependentSwitch")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Both streams carry a pair that is destructured and passed to the activity as two
        // arguments; pinDialog comes from a lock change that lacks a stored PIN, and
        // pinChangeRequest comes from the change-PIN dialog.
        viewModel.pinDialog.observe(viewLifecycleOwner) { (changePin, isCreation) ->
            securityActivity.launchDradaRiaSetup(changePin, isCreation)
        }
        viewModel.pinChangeRequest.observe(viewLifecycleOwner) { (changePin, isCreation) ->
            securityActivity.launchDradaRiaSetup(changePin, isCreation)
        }
        // Any write to the option LiveData, including the one in onResume, lands here with save =
        // false, so only the radio state changes and nothing is logged or saved again.
        viewModel.loginOption.observe(viewLifecycleOwner) {
            selectLoginOption(it, save = false)
        }
        viewModel.biometricAvailable.observe(viewLifecycleOwner) {
            biometricPreference?.isEnabled = it
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on every resume picks up changes made while the screen was hidden, such as a
        // PIN created in the activity that launchDradaRiaSetup opens.
        viewModel.mutableLoginOption.value = viewModel.securityRepository.loadLoginOption()
        // 0 means biometric authentication is available
        viewModel.mutableBiometricAvailable.value = viewModel.biometricManager.canAuthenticate() == 0
        // If biometrics was stored but can no longer authenticate, the lock drops to Pin; when no
        // PIN is stored, changeLoginOption emits a pinDialog request instead of committing Pin.
        if (viewModel.loginOption.value == LockType.Biometric) {
            if (viewModel.biometricManager.canAuthenticate() != 0) {
                viewModel.changeLoginOption(LockType.Pin)
            }
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before the XML is inflated, so the preferences read and write the commons
        // file.
        preferenceManager.sharedPreferencesName = "commons"
        setPreferencesFromResource(R.xml.security_settings, rootKey)
        biometricPreference?.setOnPreferenceClickListener {
            selectLoginOption(LockType.Biometric, save = true)
            true
        }
        pinPreference?.setOnPreferenceClickListener {
            selectLoginOption(LockType.Pin, save = true)
            true
        }
        nonePreference?.setOnPreferenceClickListener {
            selectLoginOption(LockType.None, save = true)
            true
        }
        changePinPreference?.setOnPreferenceClickListener {
            dialogManager.showDialog(
                getString(R.string.security_settings_reset_pin_title),
                getString(R.string.security_settings_reset_pin_message),
                getString(R.string.security_settings_reset_pin_positive_button),
                onPositiveClick = {
                    analytics.trackEvent(
                        "settings_pin_change_clicked",
                        screen = AnalyticsScreen.SETTINGS,
                        context = requireActivity()
                    )
                    val isBiometricEnabled =
                        viewModel.securityRepository.loadLoginOption() == LockType.Biometric
                    viewModel.mutablePinChangeRequest.value =
                        isBiometricEnabled to true
                },
            )
            true
        }
        analytics.trackScreen(context = requireActivity(), screen = AnalyticsScreen.SETTINGS)
    }

    private fun updateDependentPreferences(isEnabled: Boolean) {
        loginDependentPreference?.isEnabled = isEnabled
        loginDependentSwitch?.isEnabled = isEnabled
    }

    private fun selectLoginOption(
        loginOption: LockType,
        save: Boolean,
    ) {
        // Only user clicks reach this branch. The radios below are updated whether or not
        // changeLoginOption commits the new option.
        if (save) {
            analytics.trackEvent(
                "settings_login_mode_changed",
                mapOf(
                    "selection" to loginOption.value
                ),
                screen = AnalyticsScreen.SETTINGS,
                context = requireActivity()
            )
            viewModel.changeLoginOption(loginOption)
        }
        // Exactly one radio is checked for each lock type; the dependent preferences are enabled
        // for Biometric and Pin and disabled for None.
        when (loginOption) {
            LockType.Biometric -> {
                biometricPreference?.setRadioChecked(true)
                pinPreference?.setRadioChecked(false)
                nonePreference?.setRadioChecked(false)
                updateDependentPreferences(isEnabled = true)
            }

            LockType.Pin -> {
                biometricPreference?.setRadioChecked(false)
                pinPreference?.setRadioChecked(true)
                nonePreference?.setRadioChecked(false)
                updateDependentPreferences(isEnabled = true)
            }

            LockType.None -> {
                biometricPreference?.setRadioChecked(false)
                pinPreference?.setRadioChecked(false)
                nonePreference?.setRadioChecked(true)
                updateDependentPreferences(isEnabled = false)
            }
        }
    }
}
