package au.com.valdevan.features.payments.ui.selriNiaPayment

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.navigation2.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.selrinia.SelriNiaPaymentState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.remote.content.PaymentRepository
import app.priterix.AppDataManager
import app.resource.AndroidResources
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.input.ValidationPatterns

@HiltViewModel
class SelriNiaPaymentViewModel @Inject constructor(
    val paymentRepository: PaymentRepository,
    val resourceProvider: AndroidResources,
    val bankAccountRegexProvider: ValidationPatterns,
    appRepo: AppDataManager,
    featureToggles: FeatureFlagStore,
    defaultDispatcher: CoroutineDispatcher,
    private val json: Json
) : StateViewModel<SelriNiaPaymentState>(
    SelriNiaPaymentState(false, false, false, "", "", "", null, null, null, null, false, null, null)
) {

    private var currentJob: Job? = null
    /**
     * Jobs are cancelled when the view model is cleared and run on the injected dispatcher, which
     * tests can replace.
     */
    val coroutineScope = viewModelScope + defaultDispatcher
    /**
     * The toggle is read once at construction, so later changes take effect only in a new view
     * model.
     */
    val paymentAlertEnabled = featureToggles.isEnabled(FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED)

    /**
     * This is null if any link in the chain is null.
     */
    val disclaimers = appRepo.disclaimers?.data?.disclaimer

    init {
        // The state starts as loading so the screen shows progress before the first result
        // arrives.
        update { selriNiaState -> selriNiaState.copy(isLoading = true) }
    }

    @Keep
    @Serializable
    data class SelriNiaData(val bankAccount: BankAccount?) {
        @Keep
        @Serializable
        data class BankAccount(
            val accountName: String?,
            val accountNumber: String?,
            val bankName: String?,
            val bsb: String?
        )
    }
}
