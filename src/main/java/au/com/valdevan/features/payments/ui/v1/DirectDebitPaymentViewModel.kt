package au.com.valdevan.features.payments.ui.v1

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.priterix.AppDataManager
import au.com.valdevan.domain.model.alert.AlertType
import app.config.PaymentCapabilityProvider
import payments.model.BraintreeCreditCard
import kotlinx.coroutines.Job
import coroutines.ScopeBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import app.directdebit4.BankAccount
import app.directdebit4.DirectDebitPaymentState
import app.directdebit4.DisclaimerMapper
import app.directdebit4.PaymentMethod
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import app.navigation2.StateViewModel
import kotlinx.serialization.json.Json
import app.remote.content.PaymentRepository
import app.resource.AndroidResources
import kotlinx.coroutines.CoroutineScope as AppScope
import kotlinx.serialization.Serializable
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.payments2.StateReducer
import app.ui2.CoroutineLauncher
import app.input.ValidationPatterns
import app.makepayment.requestPayment

@HiltViewModel
class DirectDebitPaymentViewModel @Inject constructor (
    appRepo: AppDataManager,
    featureToggles: FeatureFlagStore,
    val paymentCapabilityProvider: PaymentCapabilityProvider,
    val bankAccountRegexProvider: ValidationPatterns,
    val paymentRepo: PaymentRepository,
    val androidResource: AndroidResources,
    val defaultDispatcher: CoroutineDispatcher,
    val json: Json,
) : StateViewModel<DirectDebitPaymentState>(
    DirectDebitPaymentState(
        PaymentMethod.BankAccount, null, null, false, false, null, false, false, false, false,
        BankAccount("", "", "", null, null, false, false, null, null), null, false, null, false, false, null,
        false, false, false, false, null, null, null, false,
    ),
) {

    val disclaimers = appRepo.disclaimers?.data?.disclaimer

    var refreshJob: Job? = null

    val scope: AppScope =
        ScopeBuilder.createScope(viewModelScope, defaultDispatcher)

    val paymentSavingAlertEnabled: Boolean =
        featureToggles.isEnabled(FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED)

    /**
     * Capability flags are applied once at creation, on top of the hard-coded initial state.
     */
    init {
        update { current -> current.withCapabilities(paymentCapabilityProvider).copy(disclaimerText = disclaimers?.directDebitDisclaimer?.sections?.body?.displayValue) }
    }

    @Keep
    @Serializable
    data class DirectDebitActionData(
        val bankAccount: DirectDebitActionData.BankAccount? = null,
        val tokenised: BraintreeCreditCard? = null,
        val paymentDate: String? = null,
        val paymentFrequency: PaymentFrequencyRate? = null,
    ) {
        /**
         * A bank account wins whenever it is present, and it is also the fallback when both fields
         * are null. A tokenised card is PayPal only if its type is exactly "PayPal"; any other
         * type counts as a card.
         */
        val paymentType: PaymentMethod
            get() = when {
                bankAccount != null || tokenised == null -> PaymentMethod.BankAccount
                tokenised.type == "PayPal" -> PaymentMethod.PayPal
                else -> PaymentMethod.CreditDebitCard
            }

        @Keep
        @Serializable
        data class BankAccount(
            val accountName: String?,
            val accountNumber: String?,
            val bankName: String?,
            val bsb: String?,
        )
    }
    /**
     * BSB lookup
     */
    var bankLookupJob: Job? = null

    /**
     * Null or blank BSBs are ignored. A new lookup cancels the one in flight, so only the latest
     * BSB's options reach the state.
     */
    fun lookupBsb(bsb: String?) {
        when {
            bsb.isNullOrBlank() -> return // ignore
            state.value.data?.selectableDates?.containsKey(bsb) == true -> return // already found
        }
        bankLookupJob?.cancel()
        bankLookupJob = CoroutineLauncher.launch(
            scope = scope,
            error = { update { current -> current.withBsbLookupFailed(androidResource.getString(au.com.valdevan.R.string.error_invalid_bsb)) } },
        ) {
            fetchPaymentOptions(bsb)
        }
    }

    fun refreshPaymentData() {
        if (paymentSavingAlertEnabled) paymentRepo.preferences.edit().putLong(
            "lastUpdateKey",
            System.currentTimeMillis(),
        ).apply()
        // The cached settings are cleared before the fetch starts, so readers see null instead of
        // stale data while it runs. The timestamp is stored only when the saving alert flag is on.
        // Both write the repository's LiveData, so they run on the main thread (viewModelScope), not on scope's default
        // dispatcher, which the save that calls this runs on.
        refreshJob = CoroutineLauncher.launch(
            scope = viewModelScope,
        ) {
            paymentRepo.clearCachedPaymentSetting()
            paymentRepo.fetchPaymentDetails()
        }
    }

    private var fetchJob: Job? = null

    suspend fun fetchPaymentOptions(bsb: String): List<java.util.Date>? {
        val paymentOptions = paymentRepo.fetchPaymentDates(bsb)
        update { current -> current.withBsbOptions(bsb, paymentOptions) }
        return paymentOptions
    }

    fun updateDisclaimerAlert() {
        // With fewer than two available types there is nothing to switch between, so the current
        // alert is left unchanged.
        if (state.value.getAvailablePaymentTypes().size < 2) return
        val isDefaultDebitOptions = state.value.paymentType == PaymentMethod.CreditDebitCard || state.value.paymentType == PaymentMethod.PayPal
        // Moving from an original bank account to card or PayPal shows the discount warning.
        // Moving to bank account from any known origin shows the savings info. Otherwise, card or
        // PayPal shows the discount offer, and anything else clears the alert.
        val alert = when {
            state.value.originPaymentType == PaymentMethod.BankAccount && isDefaultDebitOptions -> disclaimers?.directDebitDiscountWarning?.sections?.let {
                DisclaimerMapper.toDisclaimerSection(it, AlertType.Warning)
            }
            else -> {
                if (state.value.originPaymentType != null && state.value.paymentType == PaymentMethod.BankAccount) disclaimers?.directDebitSavings?.sections?.let {
                    DisclaimerMapper.toDisclaimerSection(it, AlertType.Info)
                }
                else if (isDefaultDebitOptions) disclaimers?.directDebitDiscountOffer?.sections?.let {
                    DisclaimerMapper.toDisclaimerSection(it, AlertType.Info)
                }
                else null
            }
        }
        update { current -> current.withAlert(alert) }
    }

    /** Bank account edits are ignored while the card method is selected; an edit marks the account changed (isDirty: what enables submit and sends it). */
    fun onNameChange(name: String) {
        if (state.value.paymentType != PaymentMethod.CreditDebitCard) setState { copy(bankAccount = bankAccount.copy(accountName = name, isDirty = true)) }
    }

    /** A changed BSB is stored and its bank looked up. */
    fun onBsbChange(bsb: String) {
        if (state.value.paymentType == PaymentMethod.CreditDebitCard || bsb == state.value.bankAccount.bsb) return
        setState { copy(bankAccount = bankAccount.copy(bsb = bsb, isDirty = true)) }
        lookupBsb(state.value.bankAccount.bsb)
    }

    /** The first entry into an untouched account number starts from empty. */
    fun onNumberChange(number: String) {
        val account = state.value.bankAccount
        if (state.value.paymentType == PaymentMethod.CreditDebitCard || number == account.accountNumber) return
        val accountNumber = if (number.isNotBlank() && !account.isAccountNumberDirty) "" else number
        setState { copy(bankAccount = bankAccount.copy(accountNumber = accountNumber, isAccountNumberDirty = true, isDirty = true)) }
    }

    /** [id] is a PaymentMethod name. */
    fun onPaymentTypeSelected(id: String) {
        val paymentType = PaymentMethod.valueOf(id)
        setState { copy(paymentType = paymentType) }
        updateDisclaimerAlert()
    }

    fun onShowFrequency() = setState { copy(showFrequency = true) }

    fun onHideFrequency() = setState { copy(showFrequency = false) }

    fun onFrequencyChanged(rate: PaymentFrequencyRate) =
        setState { copy(selectedFrequency = rate, isFrequencyDirty = true, showFrequency = false) }

    /** The picker's date arrives in UTC milliseconds and is stored as a Sydney date. */
    fun onDateChanged(time: Long) = setState {
        copy(selectedDate = app.ui.convertTimeZoneDate(java.util.Date(time), app.ui.utcTimeZone, app.ui.sydneyTimeZone), isDateDirty = true)
    }

    /**
     * The form's add card: the drop-in asks for a card, whose nonce becomes the state's card (the compiled screen's
     * ActionCallback kind 22; its cancel, ValueSupplier kind 15, does nothing).
     */
    fun onShowFrequencyPicker(activity: DirectDebitPaymentActivity) =
        activity.braintreeHelper.requestPayment(app.ui.CardOrPayPal.Card, app.makepayment.BraintreeNonceHandler(this, 1), ::onFailure) {}

    /** A failed drop-in is logged and ends the loading. */
    fun onFailure(error: Exception) {
        timber.log.Timber.e(error)
        setState { copy(isLoading = false) }
    }

    /**
     * The form's date (the compiled screen's ActionCallback kind 23): with a frequency chosen and the options loaded,
     * the frequency's dates are fetched (FetchFrequenciesLambda) and the picker opens. A failed fetch goes to
     * PaymentErrorReporter, as in the compiled screen: logged, and the wait ends (a guess for its StateReducer(22), a
     * kind no file has).
     */
    fun onDismissSelriNiaPrompt(state: DirectDebitPaymentState) {
        if (state.selectedFrequency == null || this.state.value.data == null) return
        CoroutineLauncher.launch(scope = scope, error = app.directdebit4.PaymentErrorReporter(this, null) as suspend (Exception) -> Unit) {
            app.directdebit4.FetchFrequenciesLambda(this@DirectDebitPaymentViewModel)()
        }
    }

    fun updateSelriNiaPrompt(needed: Boolean) = setState { copy(selriNiaUpdateNeeded = needed, isUpdateSelriNiaDirty = true) }

    /**
     * Sends the changed details; a failure goes to PaymentRetryHandler, as in the compiled submit (DirectDebitActionRunner
     * kind 14): logged, the loading ends and the error shows (ButtonItem: the update_direct_debit_error dialog).
     */
    fun onSubmitClicked() {
        setState { copy(isLoading = true) }
        CoroutineLauncher.launch(scope = scope, error = app.directdebit4.PaymentRetryHandler(this, null) as suspend (Exception) -> Unit) {
            app.directdebit4.postDirectDebitInfo(this@DirectDebitPaymentViewModel)
        }
    }

    /** Applies [reducer]'s state update (the error handlers' StateReducer kinds). */
    fun reduce(reducer: StateReducer) = update(reducer::reduce)
    fun update(reducer: StateReducer) = reduce(reducer)

    /** Reacts to the state's event (see DirectDebitEffectCollector). */
    suspend fun handleEvent(
        state: DirectDebitPaymentState,
        choices: List<app.ui.cards2.RadioButtonItem>,
        onItemSelected: (app.ui.cards2.RadioButtonItem?) -> Unit,
        activity: DirectDebitPaymentActivity,
    ) = app.directdebit4.DirectDebitEffectCollector(
        this, androidx.compose.runtime.mutableStateOf(state), ArrayList(choices), onItemSelected, activity,
    )()

    /** The first start fills the form from the link's action data, the member's current method (a guess: the code has no start; LambdaActionHandler's kind 6 maps that data). */
    fun onScreenStarted(activity: DirectDebitPaymentActivity, deeplinkData: String, state: DirectDebitPaymentState) {
        if (!state.isReady) runCatching { json.decodeFromString(DirectDebitActionData.serializer(), deeplinkData) }.getOrNull()?.let { update(app.directdebit4.ActionDataStateReducer(it, null)) }
        // The frequency sheet lists the loaded rates (data) and shows progress while they load; when they load is a
        // guess (fetchFrequencyRates has no caller in the code): at the start.
        if (state.data == null) {
            setState { copy(isFetchingFrequencyRate = true) }
            CoroutineLauncher.launch(scope = scope, error = { setState { copy(isFetchingFrequencyRate = false) } }) {
                app.directdebit4.fetchFrequencyRates(this@DirectDebitPaymentViewModel)
                setState { copy(isFetchingFrequencyRate = false) }
            }
        }
    }
}
