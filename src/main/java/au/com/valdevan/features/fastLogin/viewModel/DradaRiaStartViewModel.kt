/*
 * Reports whether biometric authentication can be offered and defines the authentication methods,
 * each carrying a string code. The repositories and LiveData fields are held for use by the view
 * model but take no part in the availability check.
 */
package au.com.valdevan.features.fastLogin.viewModel

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.valdevan.domain.model.UserContactData
import d.a.a.z.a.UserContactDataRepo
import d.a.a.z.a.WhatsNewRepository

class DradaRiaStartViewModel(
        private val repo: UserContactDataRepo,
        private val whatsNewRepo: WhatsNewRepository,
        private val sharedPreferences: SharedPreferences,
        private val biometricManager: BiometricManager
) : ViewModel() {

    private val authResult by lazy { MutableLiveData<Pair<String, AuthMethod>>() }
    private val contactData by lazy { MutableLiveData<UserContactData>() }

    fun isBiometricAvailable(): Boolean {
        // Only result codes 0 and 11 count as available; every other code returns false.
        val result = biometricManager.canAuthenticate(255)
        return result == 0 || result == 11
    }

    /**
     * Each method carries a fixed code, for example PIN.value is "1" and NONE.value is "0".
     */
    enum class AuthMethod(val value: String) {
        NONE("0"),
        PIN("1"),
        BIOMETRIC("2")
    }

}
