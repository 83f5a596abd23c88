/*
 * Holds the logout confirmation screen's state and turns button taps into one-shot events on three
 * SingleEventLiveData streams, each exposed through a read-only getter. The continue tap computes
 * a LogoutMode at tap time rather than at construction. It combines whether the member is
 * green-pass-only with whether biometrics can authenticate.
 */
package app.logout

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import app.core.LogoutMode
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.Authentication

class LogoutConfirmationViewModel(
    val authentication: Authentication,
    val stringProvider: AndroidResources,
    private val biometricManager: BiometricManager,
    val prefs: SharedPreferences
) : ViewModel() {
    private val logoutMode = SingleEventLiveData<LogoutMode>()
    val logoutModeLiveData: SingleEventLiveData<LogoutMode>
        get() = this.logoutMode
    private val biometricStatus = SingleEventLiveData<Unit>()
    val biometricStatusLiveData: SingleEventLiveData<Unit>
        get() = this.biometricStatus
    private val navigationEvent = SingleEventLiveData<Unit>()
    val navigationEventLiveData: SingleEventLiveData<Unit>
        get() = this.navigationEvent

    // The confirmation screen's buttons: logging out opens LogoutActivity, logging in restarts
    // the app, and cancelling closes the screen.
    fun continueButtonTapped() = logoutMode.setValue(resolveLogoutMode())
    fun loginButtonTapped() = navigationEvent.setValue(Unit)
    fun cancelButtonTapped() = biometricStatus.setValue(Unit)

    fun isBiometricAvailable(): Boolean {
        // Only BIOMETRIC_SUCCESS counts, so any other status code yields false.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Each combination of the two flags maps to one mode. For example, a member who is not
     * green-pass-only on a device without biometrics gets MemberWithoutBiometrics.
     * isBiometricAvailable is queried again in each branch rather than once.
     */
    fun resolveLogoutMode(): LogoutMode {
        val mode: LogoutMode
        if (!authentication.isGreenPassOnlyMember && isBiometricAvailable()) {
            mode = MemberWithBiometrics
        } else if (!authentication.isGreenPassOnlyMember && !isBiometricAvailable()) {
            mode = MemberWithoutBiometrics
        } else if (authentication.isGreenPassOnlyMember && isBiometricAvailable()) {
            mode = GreenPassWithBiometrics
        } else {
            if (!authentication.isGreenPassOnlyMember || isBiometricAvailable()) {
                throw IllegalStateException("Invalid logout confirmation mode")
            }
            mode = GreenPassWithoutBiometrics
        }
        return mode
    }
}
