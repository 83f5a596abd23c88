/*
 * Holds the create-PIN flow's state for its fragment: the entered and confirmation PINs, the
 * current PinStatus and the ScreenData that picks the step, each exposed as LiveData for
 * observers. The entry checks run elsewhere, and showConfirmation moves the flow to the confirm
 * step.
 */
package app.auth.pin

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.AnalyticsTracker
import app.resource.AndroidResources
import au.com.valdevan.common.AnalyticsScreen

class CreatePinViewModel(
    val sharedPreferences: SharedPreferences,
    val androidResource: AndroidResources,
    val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * Read once on first access and then cached; a missing PIN gives an empty string.
     */
    val storedPin = lazy {
        sharedPreferences.getString("pinCode", "")
    }

    val pinStatus = MutableLiveData<PinStatus>(PinStatus.PIN_INVALID)

    val pinStatusView: LiveData<PinStatus>
        get() = pinStatus

    val pendingEvents = MutableLiveData<Any>()
    val events = MutableLiveData<Any>()
    val eventsView: LiveData<Any>
        get() = events
    val screenData = MutableLiveData<ScreenData>()
    val screenDataView: LiveData<ScreenData>
        get() = screenData

    /** The PIN typed so far (the fragment's PIN view shows its length). */
    val pinCodeView = MutableLiveData<String>()

    /**
     * Setting pinCode also publishes it, so the field and its LiveData never differ.
     */
    var pinCode: String = ""
        set(value) { field = value; pinCodeView.value = value }

    /** True when the confirmation did not match the first PIN. */
    val confirmPinMismatch: LiveData<Boolean> = pinStatus.map { it == PinStatus.PIN_MISMATCH }
    var confirmPin: String = ""

    /**
     * Tracks the confirmation screen, then posts animated confirm-step data that carries the
     * biometrics choice through to the final save.
     */
    fun showConfirmation(biometrics: Boolean) {
        analyticsTracker.trackScreen(screen = AnalyticsScreen.PIN_CONFIRMATION)

        screenData.value = ScreenData(
            title = androidResource.getString(au.com.valdevan.features.authentication.R.string.pin_confirm_title),
            body = androidResource.getString(au.com.valdevan.features.authentication.R.string.pin_confirm_body),
            screenState = ConfirmPin(biometrics),
            animate = true
        )
    }
}
