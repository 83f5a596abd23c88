package au.com.valdevan.features.authentication.ui.dradaria

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.dradaria.DradaRiaRetryLambda
import app.config.AuthConfigReader
import app.navigation2.AnchoredButtonData
import app.navigation2.ScreenContentData
import app.resource.AndroidResources
import app.ui.SingleEventLiveData

/**
 * The PIN/biometrics sign-in screen's state. The biometrics check (BiometricsCheckCoroutine), its
 * failure path and the PIN retry lookups (DradaRiaRetryLambda) read and raise these.
 */
class DradaRiaViewModel(
    @JvmField val sharedPreferences: SharedPreferences,
    @JvmField val androidResources: AndroidResources,
    @JvmField val authConfigProvider: AuthConfigReader,
) : ViewModel() {
    @JvmField val biometricsEvent = SingleEventLiveData<Unit?>()
    @JvmField val navigateEvent = SingleEventLiveData<Unit?>()
    @JvmField val pinEntryEvent = SingleEventLiveData<Unit?>()
    @JvmField val biometricsEnabled = MutableLiveData<Boolean>()
    @JvmField val cancelSignal = MutableLiveData<Boolean>()
    @JvmField val authOutcome = MutableLiveData<AuthOutcome>()
    @JvmField val buttonData = MutableLiveData<AnchoredButtonData>()
    @JvmField val contentData = MutableLiveData<ScreenContentData>()
    @JvmField val loading = MutableLiveData<Boolean>()

    /** The PIN the setup stored (null when none) and the retries the auth config allows (0 without one). */
    @Suppress("UNCHECKED_CAST")
    val storedPin: String? by lazy(DradaRiaRetryLambda(this, 0) as () -> String?)
    @Suppress("UNCHECKED_CAST")
    val maximumPinRetryAttempts: Int by lazy(DradaRiaRetryLambda(this, 1) as () -> Int)
    var failedPinAttempts = 0

    /** A wrong PIN posts the attempts left (the first entry and the allowed retries, less the failures). */
    @JvmField val remainingAttempts = SingleEventLiveData<Int>()
    @JvmField val pinSuccess = SingleEventLiveData<Unit?>()

    /** Checks a full (4-digit) PIN against the stored one. */
    fun onPinEntered(pin: String) {
        if (pin.length < 4) return
        if (storedPin != null && pin == storedPin) {
            failedPinAttempts = 0
            pinSuccess.value = null
        } else {
            failedPinAttempts++
            remainingAttempts.value = maximumPinRetryAttempts + 1 - failedPinAttempts
        }
    }

    enum class AuthOutcome {
        FINGER_SUCCESS, FINGER_FAIL, FINGER_CANCEL
    }
}
