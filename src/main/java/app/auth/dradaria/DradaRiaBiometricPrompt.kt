package app.auth.dradaria

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel
import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel.AuthOutcome

/**
 * The fast-login screen's biometric prompt (its view model's biometricsEvent). The outcomes reach the
 * view model as the app's callbacks (DirectDebitActionRunner kinds 21-23) report them: a cancel
 * raises the cancel signal, then FINGER_CANCEL; a failed read FINGER_FAIL; a success FINGER_SUCCESS.
 */
class DradaRiaBiometricPrompt(private val fragment: Fragment, private val viewModel: DradaRiaViewModel) :
    BiometricPrompt.AuthenticationCallback() {

    fun show() {
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.fast_login_biometric_title))
            .setNegativeButtonText(fragment.getString(R.string.fast_login_biometric_use_pin))
            .build()
        BiometricPrompt(fragment, ContextCompat.getMainExecutor(fragment.requireContext()), this).authenticate(info)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        viewModel.cancelSignal.value = true
        viewModel.authOutcome.value = AuthOutcome.FINGER_CANCEL
    }

    override fun onAuthenticationFailed() {
        viewModel.authOutcome.value = AuthOutcome.FINGER_FAIL
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        viewModel.authOutcome.value = AuthOutcome.FINGER_SUCCESS
    }
}
