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
    val sheetState = SingleEventLiveData<Boolean>()

    /**
     * The two strings differ, for example NOT_RECEIVED is shown as "Not received" but its apiValue
     * is "not_received".
     */
    enum class ReplacementReason(val displayValue: String, val apiValue: String) {
        DAMAGED("Damaged", "damaged"),
        LOST("Lost", "lost"),
        NOT_RECEIVED("Not received", "not_received"),
        NOT_WORKING("Not working", "not_working")
    }

    /**
     * LiveData.map emits nothing until a value is set, so the four derived texts stay empty until
     * then.
     */
    val stateSource: MutableLiveData<Int> = MutableLiveData()
    val titleText = stateSource.map(StateMapper.title)
    val messageText = stateSource.map(StateMapper.message)
    val buttonText = stateSource.map(StateMapper.button)
    val imageText = stateSource.map(OrderNewCardStateMapper.imageUrl)
    /**
     * Starting at READY gives statusText a value before any load happens.
     */
    val sourceStatus = MutableLiveData(LoadState.READY)
    val statusText: LiveData<Boolean> = sourceStatus.map(OrderNewCardStateMapper(1)) as LiveData<Boolean>

    // Failure screen data on error, else an empty LiveData
    val errorText = stateSource.switchMap { state ->
        if (state == CardReplacementStatus.ERROR) MutableLiveData(resultData) else MutableLiveData<ResultScreenData>()
    }

    var cardViewModelRef: WeakReference<AddressChangeViewModel>? = null

    /**
     * navigationState is the same instance exposed read-only; writes go through navigationEvents.
     */
    val navigationEvents = MutableLiveData<Boolean>()
    val navigationState: LiveData<Boolean> = navigationEvents

    /**
     * The strings are resolved once when the view model is built, so a configuration change while
     * it lives keeps the old text.
     */
    val resultData = ResultScreenData(
        content = ScreenContentData(
            iconCode = ResultState.ERROR,
            headerText = androidResource.getString(app.resource.R.string.warning),
            primaryDescription = androidResource.getString(app.resource.R.string.new_card_result_failed_description),
        ),
        buttonData = AnchoredButtonData(
            primaryButton = ResultScreenButton(
                text = androidResource.getString(au.com.valdevan.features.card.R.string.new_card_result_try_again),
                iconResId = app.resource.R.drawable.spinner,
            ),
            textButton = ResultScreenButton(
                text = androidResource.getString(app.resource.R.string.not_now),
                iconResId = app.resource.R.drawable.blue_right_arrow,
            )
        )
    )
}
