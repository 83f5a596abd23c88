/*
 * Holds the card-order screen's state: the chosen replacement reason, the load status and flags
 * derived from them for the bound layout. The reason flags and statusText are maps of stateSource
 * and sourceStatus. isSubmitEnabled combines both through switchMap. It also carries the error
 * result data, the address-editing flag and a weak link to the address model, which the fragment
 * sets.
 */
package au.com.valdevan.features.card.ui.orderCardV1

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.ScreenContentData
import app.ordercard.OrderCardRepository
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import app.ui.cards2.ResultState
import app.ui.cards2.StateMapper
import accountswitcher.OrderNewCardStateMapper
import au.com.valdevan.features.common.ResultScreenData
import java.lang.ref.WeakReference
import accountswitcher.AddressChangeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrderNewCardViewModel @Inject constructor(val orderCardRepo: OrderCardRepository, private val androidResource: AndroidResources, val featureToggles: FeatureFlagStore) : ViewModel() {
    /**
     * Each emission makes the fragment show a new address picker.
     */
    val sheetState = SingleEventLiveData<Boolean>()

    /**
     * Each reason pairs a display label with a separate value for the API.
     */
    enum class ReplacementReason(val displayValue: String, val apiValue: String) {
        DAMAGED("Damaged", "damaged"),
        LOST("Lost", "lost"),
        NOT_RECEIVED("Not received", "not_received"),
        NOT_WORKING("Not working", "not_working")
    }

    val stateSource: MutableLiveData<ReplacementReason> = MutableLiveData()
    /**
     * The reason flags stay unset until stateSource gets its first value, because map only emits
     * once its source has one.
     */
    val isDamaged = stateSource.map(StateMapper(27)) as LiveData<Boolean>
    val isLost = stateSource.map(StateMapper(28)) as LiveData<Boolean>
    val isNotReceived = stateSource.map(StateMapper(29)) as LiveData<Boolean>
    val isNotWorking = stateSource.map(OrderNewCardStateMapper(0)) as LiveData<Boolean>
    /**
     * Starts as READY, so statusText has a value before any order is sent.
     */
    val sourceStatus = MutableLiveData(LoadState.READY)
    val statusText: LiveData<Boolean> = sourceStatus.map(OrderNewCardStateMapper(1)) as LiveData<Boolean>

    val isLoading: LiveData<Boolean> get() = statusText

    // Recomputed for the chosen reason each time statusText changes
    val isSubmitEnabled = stateSource.switchMap { reason -> statusText.map { getReplacementReasonLiveData(reason) } }

    /** Submit needs a chosen reason and no order in flight. */
    fun getReplacementReasonLiveData(reason: ReplacementReason?): Boolean = reason != null && statusText.value != true

    /**
     * Set by the fragment on each view creation; the weak reference does not keep the address
     * model alive.
     */
    var cardViewModelRef: WeakReference<AddressChangeViewModel>? = null

    val navigationEvents = MutableLiveData<Boolean>()
    val navigationState: LiveData<Boolean> = navigationEvents

    /**
     * Built once at construction from string resources: an error result with a try-again button
     * and a not-now button, neither carrying an action.
     */
    val resultData = ResultScreenData(
        content = ScreenContentData(
            ResultState.ERROR,
            title = androidResource.getString(au.com.valdevan.features.card.R.string.warning),
            body = androidResource.getString(au.com.valdevan.features.card.R.string.new_card_result_failed_description),
        ),
        buttonData = AnchoredButtonData(
            primaryButton = ResultScreenButton(
                title = androidResource.getString(au.com.valdevan.features.card.R.string.new_card_result_try_again),
                icon = au.com.valdevan.features.card.R.drawable.spinner,
            ),
            textButton = ResultScreenButton(
                title = androidResource.getString(au.com.valdevan.features.card.R.string.not_now),
                icon = au.com.valdevan.features.card.R.drawable.blue_right_arrow,
            )
        )
    )
}
