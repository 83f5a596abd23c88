package app.payments2

import androidx.lifecycle.viewModelScope
import app.navigation2.StateViewModel
import app.payments2.PaymentStatusState.Companion.withLoading
import app.remote.content.PaymentRepository
import app.resource.AndroidResources
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.alert.AlertType
import app.ui2.launchSafely
import kotlinx.coroutines.plus
import kotlinx.coroutines.CoroutineDispatcher
import payments.model.PaymentSettingResponse

class PaymentViewModel(
    defaultDispatcher: CoroutineDispatcher,
    val paymentRepo: PaymentRepository,
    private val resource: AndroidResources
) : StateViewModel<PaymentStatusState>(PaymentStatusState(false, null, null, null)) {

    /**
     * Work runs on the given dispatcher and is cancelled when viewModelScope ends.
     */
    private val scope = viewModelScope + defaultDispatcher

    init {
        // Only loads the AnalyticsScreen companion
        AnalyticsScreen.Companion
    }

    fun onPaymentLoaded(settings: PaymentSettingResponse) {
        // The cached-data notice appears only while the repository reports its cache as valid.
        val message = if (paymentRepo.isCacheValid())
            Message(null, resource.getString(R.string.payment_fromcache), AlertType.Success)
        else
            null

        // Clears loading and the error flag together with the new blocks.
        setState {
            PaymentStatusState(
                false,
                with(StateReducer()) { settings.reduce() },
                message,
                false
            )
        }
    }

    fun loadPaymentDetails() {
        // Loading is set before launch, so it is visible before the fetch starts.
        setState { this.withLoading() }
        // Errors thrown by FetchPaymentJob, including a missing sections list, go to onFailure.
        // The fetch writes the repository's LiveData (setValue), so it runs on the main thread (viewModelScope), not on scope's default dispatcher.
        viewModelScope.launchSafely(onError = ::onFailure, block = FetchPaymentJob(this)::invoke)
    }

    /** The fetch failed: loading ends and the error shows, the previous blocks and notice kept. */
    fun onFailure(e: Exception) = setState { PaymentStatusState(false, data, message, true) }
}
