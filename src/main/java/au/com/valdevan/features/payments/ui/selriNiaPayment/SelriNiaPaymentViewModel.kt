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
import app.benefits.header.AppConfig
import app.directdebit4.DirectDebitLoadState
import app.selrinia.AlertMessage
import app.selrinia.DetailsSaved
import app.selrinia.SaveFailed
import app.selrinia.StateUpdater
import app.ui2.CoroutineLauncher
import au.com.valdevan.domain.model.alert.AlertType
import payments.model.SelriNiaData as SelriNiaInfo
import timber.log.Timber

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
        update(StateUpdater(this, 0))
    }

    private var bsbLookupJob: Job? = null

    /** The first entry into an untouched account number starts from empty. */
    fun onNumberChange(number: String) {
        val current = state.value
        if (number == current.accountNumber) return
        val accountNumber = if (number.isNotBlank() && !current.isAccountNumberDirty) "" else number
        update { it.copy(accountNumber = accountNumber, isAccountNumberDirty = true, isDirty = true) }
    }

    fun onNameChange(name: String) {
        if (name != state.value.accountName) update { it.copy(accountName = name, isDirty = true) }
    }

    /** A changed BSB clears the old bank name; a complete one is looked up, the latest lookup winning. */
    fun onBsbChange(bsb: String) {
        if (bsb == state.value.bsb) return
        update { it.copy(bsb = bsb, bankName = null, isDirty = true) }
        bsbLookupJob?.cancel()
        if (bankAccountRegexProvider.sixDigitPattern.matches(bsb)) {
            bsbLookupJob = CoroutineLauncher.launch(coroutineScope) { lookUpBank(bsb) }
        }
    }

    /** The bank of [bsb]: loading, then its name, or the lookup error (LookupBankCoroutine). */
    suspend fun lookUpBank(bsb: String) = app.selrinia.LookupBankCoroutine(this, bsb)()

    /** Saves the details, refreshes the saved payment details, and reports the outcome as the state's event. */
    fun save() {
        update { it.copy(isLoading = true) }
        // The refresh writes the repository's LiveData (setValue), so the save runs on the main thread (viewModelScope), not on coroutineScope's dispatcher.
        CoroutineLauncher.launch(viewModelScope, app.selrinia.ErrorNotifyCoroutine(this, null) as suspend (Exception) -> Unit) {
            app.selrinia.SaveDetailsCoroutine(this@SelriNiaPaymentViewModel)()
        }
    }

    fun onEventHandled() = update { it.copy(event = null) }

    /**
     * The first start shows the disclaimer, then takes the bank account from the deep link, or
     * else from the saved payment details.
     */
    fun start(deeplinkData: String?) {
        if (state.value.isReady) return
        disclaimers?.selriNiaDisclaimer?.sections?.let { sections ->
            update { it.copy(showMessage = AlertMessage(sections.heading?.displayValue ?: "", sections.body?.displayValue ?: "", AlertType.Info)) }
        }
        val bankAccount = deeplinkData?.let {
            try {
                json.decodeFromString(SelriNiaData.serializer(), it).bankAccount
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
        if (bankAccount != null && !bankAccount.bsb.isNullOrBlank()) {
            showAccount(bankAccount.accountName, bankAccount.bsb, bankAccount.accountNumber, bankAccount.bankName)
            return
        }
        // Like the save, the load writes the repository's LiveData (setValue), so it runs on viewModelScope (main).
        CoroutineLauncher.launch(viewModelScope, app.selrinia.ErrorResetCoroutine(this, null) as suspend (Exception) -> Unit) {
            val saved = paymentRepository.fetchPaymentDetails()?.data?.paymentDetails?.data?.selriNiaInfo?.bankAccount
            if (saved != null) showAccount(saved.accountName, saved.bsb, saved.accountNumber, saved.bankName)
            update { it.copy(isLoading = false, isReady = true) }
        }
    }

    private fun showAccount(accountName: String?, bsb: String?, accountNumber: String?, bankName: String?) = update {
        it.copy(
            isLoading = false, isDirty = false, accountName = accountName ?: "", bsb = bsb ?: "",
            accountNumber = accountNumber ?: "", bankName = bankName ?: "", bsbState = DirectDebitLoadState.Ready, isReady = true,
        )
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
