/*
 * Holds the screen's lock-type state as LiveData and writes the chosen lock type, PIN and
 * biometric flag into the storage's SharedPreferences. The fragment writes straight into the
 * public mutable fields and calls changeLoginOption. That call either commits the new option or
 * emits a pinDialog request and leaves the option unchanged.
 */
package security.settings

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inject.LockType
import app.storage.PreferenceStorage
import androidx.biometric.BiometricManager

class SecurityViewModel(
    val biometricManager: BiometricManager,
    val securityRepository: PreferenceStorage
) : ViewModel() {

    private val mutablePinDialog = MutableLiveData<Pair<Boolean, Boolean>>()
    val pinDialog: LiveData<Pair<Boolean, Boolean>> = mutablePinDialog

    val mutableBiometricAvailable = MutableLiveData<Boolean>()
    val biometricAvailable: LiveData<Boolean> = mutableBiometricAvailable

    val mutablePinChangeRequest = MutableLiveData<Pair<Boolean, Boolean>>()
    val pinChangeRequest: LiveData<Pair<Boolean, Boolean>> = mutablePinChangeRequest

    val mutableLoginOption = MutableLiveData<LockType>()
    val loginOption: LiveData<LockType> = mutableLoginOption

    /**
     * Returns early when the option is unchanged. Otherwise Pin and Biometric need a non-blank
     * stored PIN: with none, a pinDialog pair is emitted (first value true only for Biometric) and
     * nothing is written. For example, choosing Biometric with a stored PIN sets isBiometricsOn to
     * true, updates loginOption and saves the option's value.
     */
    fun changeLoginOption(newLoginOption: LockType) {
        if (loginOption.value == newLoginOption) {
            return
        }
        val prefs = securityRepository.preferences
        // A missing or null entry becomes an empty string, which isBlank treats as no PIN.
        val storedPin = prefs.getString("pinCode", "") ?: ""
        when (newLoginOption) {
            LockType.None -> {
                prefs.edit {
                    putBoolean("isBiometricsOn", false)
                    // Switching to None also erases the stored PIN, so any later move to Pin or
                    // Biometric first triggers a pinDialog request.
                    putString("pinCode", "")
                }
            }

            LockType.Pin -> {
                if (storedPin.isBlank()) {
                    mutablePinDialog.value = false to false
                    return
                }
                prefs.edit {
                    putBoolean("isBiometricsOn", false)
                }
            }

            LockType.Biometric -> {
                if (storedPin.isBlank()) {
                    mutablePinDialog.value = true to false
                    return
                }
                prefs.edit {
                    putBoolean("isBiometricsOn", true)
                }
            }
        }
        mutableLoginOption.value = newLoginOption
        prefs.edit {
            putString("loginOptions", newLoginOption.value)
        }
    }

}
