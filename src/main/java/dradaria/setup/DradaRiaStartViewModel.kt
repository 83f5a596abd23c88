/*
 * Backs the setup start screen by publishing screen content and a set of buttons at construction,
 * and by setting the stored login option to none. Button clicks only post to single-event LiveData
 * streams for biometrics, PIN and later, which observers turn into navigation. The title is
 * published twice. It is first formatted with an empty argument, then replaced by the plain
 * heading string after any running refresh job finishes. The maybe-later path also records
 * analytics and stores false under shouldshowfastauthstart.
 */
package dradaria.setup

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.ui2.launchSafely
import app.inject.LockType
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.refresh.RefreshManager
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.common.AnalyticsScreen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.biometric.BiometricManager as p_2

@HiltViewModel
internal class DradaRiaStartViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences,
    private val biometricManager: p_2,
    private val refreshableServiceHelper: RefreshManager,
    private val androidResource: AndroidResources,
    private val analytics: AnalyticsTracker
) : ViewModel() {
    /**
     * The first read happens in init through showMessage, and the result is then cached.
     * Biometrics enrolled later do not change this screen's buttons or content for the life of the
     * view model.
     */
    private val biometricAvailable: Boolean by lazy {
        biometricManager.canAuthenticate() == p_2.BIOMETRIC_SUCCESS
    }
    private val contentMutable = MutableLiveData<ScreenContentData>()
    val content: LiveData<ScreenContentData> get() = contentMutable
    val buttonsMutable = MutableLiveData<AnchoredButtonData>()
    val navigationEvent = SingleEventLiveData<Any?>()

    val navigationEvents: LiveData<Any?> get() = navigationEvent

    val biometricEvent = SingleEventLiveData<Any?>()

    val biometricEvents: LiveData<Any?> get() = biometricEvent

    val pinEvent = SingleEventLiveData<Any?>()

    val pinEvents: LiveData<Any?> get() = pinEvent

    val laterEvent = SingleEventLiveData<Any?>()

    val laterEvents: LiveData<Any?> get() = laterEvent

    init {
        // This sets contentMutable synchronously, so content is available right away, before the
        // coroutine below replaces the title.
        showMessage(androidResource.getFormattedString(R.string.dradaria_start_get_started_heading, ""))

        // With biometrics, the primary button enables biometrics, the secondary creates a PIN, and
        // the text button is maybe later. Without biometrics, create-PIN becomes the primary
        // button and there is no secondary button.
        val buttonData = if (biometricAvailable) {
            AnchoredButtonData(
                primaryButton = ResultScreenButton(
                    title = androidResource.getString(R.string.dradaria_start_enable_biometrics),
                    onClick = ::onEnableBiometricClicked
                ),
                secondaryButton = ResultScreenButton(
                    title = androidResource.getString(R.string.dradaria_start_create_pin),
                    onClick = ::onCreatePinClicked
                ),
                textButton = ResultScreenButton(
                    title = androidResource.getString(R.string.dradaria_start_maybe_later),
                    onClick = ::onMaybeLaterClicked
                )
            )
        } else {
            AnchoredButtonData(
                primaryButton = ResultScreenButton(
                    title = androidResource.getString(R.string.dradaria_start_create_pin),
                    onClick = ::onCreatePinClicked
                ),
                textButton = ResultScreenButton(
                    title = androidResource.getString(R.string.dradaria_start_maybe_later),
                    onClick = ::onMaybeLaterClicked
                )
            )
        }

        // This assigns .value from init, so it runs on whichever thread constructs the view model,
        // and LiveData.setValue must run on the main thread.
        buttonsMutable.value = buttonData

        // The stored login option is reset to LockType.None first. The coroutine then suspends
        // until the refresh manager's current job completes. With a null job, the join is skipped
        // and the heading is republished at once.
        viewModelScope.launchSafely {
            sharedPreferences.edit { putString("loginOptions", LockType.None.value) }
            refreshableServiceHelper.job?.join()
            showMessage(androidResource.getString(R.string.dradaria_start_get_started_heading))
        }
        // The screen view is tracked synchronously during init, without waiting for the coroutine
        // above.
        analytics.trackScreen(screen = AnalyticsScreen.AUTHENTICATION_SET_UP)
    }

    private fun onEnableBiometricClicked() {
        // This posts Unit so observers receive a non-null value, and what happens next is up to
        // them.
        biometricEvent.value = Unit
    }

    private fun onCreatePinClicked() {
        pinEvent.value = Unit
    }

    private fun onMaybeLaterClicked() {
        analytics.trackEvent(
            eventLabel = "auth_setup_later_clicked",
            screen = AnalyticsScreen.AUTHENTICATION_SET_UP
        )
        sharedPreferences.edit {
            putBoolean("shouldshowfastauthstart", false)
        }
        // Unlike the other click handlers, this posts null, so observers of laterEvents must
        // handle a null value.
        laterEvent.value = null
    }

    /**
     * The message becomes the title. Icon, body and footnote depend only on biometricAvailable, so
     * the two calls from init differ only in title.
     */
    private fun showMessage(message: String) {
        val iconDrawable: Int
        val body: String
        val footnote: String
        if (biometricAvailable) {
            iconDrawable = R.drawable.ic_fingerprint_white
            body = androidResource.getString(R.string.dradaria_start_enable_biometrics_body)
            footnote = androidResource.getString(R.string.dradaria_start_enable_biometrics_subtext)
        } else {
            iconDrawable = R.drawable.ic_dradaria_setup
            body = androidResource.getString(R.string.dradaria_start_create_pin_body)
            footnote = androidResource.getString(R.string.setup_dradaria_settings_explainer)
        }

        val screenContentData = ScreenContentData(
            tintColor = app.R.color.colorPrimary,
            iconRes = iconDrawable,
            title = message,
            body = body,
            footnote = footnote
        )
        contentMutable.value = screenContentData
    }
}
