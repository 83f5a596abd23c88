/*
 * Holds PIN entry fields for creating a four-character PIN and the saved PIN read at construction.
 * The init block records "didAskForFastLogin" as true and loads any stored "pinCode". pinStatus
 * starts as PIN_INVALID and pinEvent starts empty, and both are created lazily on first access.
 */
package au.com.valdevan.features.fastLogin.viewModel

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import d.a.a.a.l.p.PinEvent
import app.auth.pin.PinStatus
import au.com.valdevan.features.fastLogin.viewModel.DradaRiaStartViewModel.AuthMethod

class CreatePinViewModel(
        private val sharedPreferences: SharedPreferences,
        application: Application
) : AndroidViewModel(application) {

    var pin: String = ""
    var confirmPin: String = ""

    var storedPin: String = ""

    val pinLength: Int = 4

    val pinStatus: MutableLiveData<PinStatus> by lazy {
        MutableLiveData<PinStatus>().also {
            it.value = PinStatus.PIN_INVALID
        }
    }
    val pinEvent: MutableLiveData<PinEvent> by lazy { MutableLiveData<PinEvent>() }
    private val authResult by lazy { MutableLiveData<Pair<String, AuthMethod>>() }

    private var hasAskedForFastLogin = false

    init {
        val editor = sharedPreferences.edit()
        editor.putBoolean("didAskForFastLogin", true)
        // apply writes asynchronously, so the flag is visible in memory at once but reaches disk
        // later.
        editor.apply()
        // getString may return null, so the elvis keeps storedPin non-null by falling back to an
        // empty string.
        this.storedPin = sharedPreferences.getString("pinCode", "") ?: ""
    }

}
