package app.logout

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.lifecycle.ViewModel
import app.core.LogoutMode
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.domain.model.Authentication

class LogoutConfirmationViewModel(
    private val authentication: Authentication,
    private val androidResource: AndroidResources,
    private val biometricManager: BiometricManager,
    private val sharedPreferences: SharedPreferences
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

    fun isBiometricAvailable(): Boolean {
        // Only BIOMETRIC_SUCCESS counts; any other status, such as none enrolled, means
        // unavailable.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    /**
     * Each of the four combinations of green-pass-only membership and biometric availability maps
     * to exactly one mode.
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
            // Reached only when both checks were false; both are read again, so a value that
            // changed between calls ends in the exception.
            if (!authentication.isGreenPassOnlyMember || isBiometricAvailable()) {
                throw IllegalStateException("Invalid logout confirmation mode")
            }
            mode = GreenPassWithoutBiometrics
        }
        return mode
    }
}
