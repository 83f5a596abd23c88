package au.com.valdevan.features.authentication.ui.dradaria

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

    enum class AuthOutcome {
        FINGER_SUCCESS, FINGER_FAIL, FINGER_CANCEL
    }
}
