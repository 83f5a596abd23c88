/*
 * Reads the stored PIN once, under the key "pinCode", when the view model is built. It also
 * provides a biometric prompt callback that turns each prompt outcome into an AuthEvent. Those
 * events go to a lazily created LiveData, which observers read through the read-only
 * fingerprintEventsLive.
 */
package au.com.valdevan.features.authentication

import android.content.SharedPreferences
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DradaRiaViewModel(
    private val sharedPreferences: SharedPreferences,
    biometricManager: BiometricManager) : ViewModel() {
    /**
     * Created on first access by FingerprintEventsFactory, so the callback and the public getter
     * share this one instance.
     */
    private val fingerprintEvents: MutableLiveData<AuthEvent> by lazy(FingerprintEventsFactory)
    val fingerprintEventsLive: LiveData<AuthEvent> get() = fingerprintEvents
    /**
     * Null when the preferences hold no "pinCode" entry; changing it here does not write back to
     * preferences.
     */
    var pinCode: String?
    val biometricCallback: BiometricPrompt.AuthenticationCallback

    init {
        pinCode = sharedPreferences.getString("pinCode", null)
        biometricCallback = BiometricCallback()
    }


    /**
     * Inner, so it can post to fingerprintEvents; every error code maps to FINGER_CANCEL. Uses
     * postValue, so callbacks may come from any thread, and rapid posts can coalesce into the last
     * value.
     */
    private inner class BiometricCallback : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = fingerprintEvents.postValue(AuthEvent.FINGER_CANCEL)
        override fun onAuthenticationFailed() = fingerprintEvents.postValue(AuthEvent.FINGER_FAIL)
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            fingerprintEvents.postValue(AuthEvent.FINGER_SUCCESS)
        }
    }

    enum class AuthEvent {
        PIN_SUCCESS, FINGER_SUCCESS, PIN_FAIL, FINGER_FAIL, AUTH_CANCEL, FINGER_CANCEL
    }

    /**
     * Used as the lazy initializer.
     */
    internal object FingerprintEventsFactory: () -> MutableLiveData<AuthEvent> {
        override fun invoke(): MutableLiveData<AuthEvent> {
            return MutableLiveData<AuthEvent>()
        }
    }

}
