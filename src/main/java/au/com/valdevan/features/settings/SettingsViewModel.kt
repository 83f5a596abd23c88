/*
 * A settings view model that exposes two paired-flag streams and one flag stream as
 * MutableLiveData, and holds injected SharedPreferences and a BiometricManager.
 */
package au.com.valdevan.features.settings

import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel(
    private var commonPrefs: SharedPreferences,
    private val biometricManager: BiometricManager
) : ViewModel() {

    /**
     * Each holder is created on first read, and later reads get the same instance.
     */
    val pairLiveData by lazy {
        MutableLiveData<Pair<Boolean, Boolean>>()
    }

    val boolLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val pairLiveDataOther by lazy {
        MutableLiveData<Pair<Boolean, Boolean>>()
    }
}
