/*
 * Drives a DirectDebitFrequencyState whose starting values depend on whether the updated detail
 * differs from the stored methods. Two eager flows report whether a frequency is set and whether
 * the date is one of the available dates. Choosing a frequency clears the date and premium and
 * reloads the dates from the repository. Each load replaces availableDates and termsAndConditions
 * and passes the results on through the constructor callbacks.
 */
package app.directdebit

import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.config.AccountIdResolver
import app.ui2.launchCatching
import app.selrinia.CallbackDispatcher
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.toLinkableTextData
import au.com.valdevan.domain.model.Footnote
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import payments.model.AvailableMethodsResponse
import payments.model.TermsAndConditions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the selected payment frequency and date of a direct debit and loads
 * the dates available for the selected frequency.
 */
class PaymentScheduleViewModel(
    private val analytics: AnalyticsTracker,
    private val paymentRepo: PaymentRepository,
    private val userDataProvider: AccountIdResolver,
    @JvmField
    val existingPaymentInfo: AvailableMethodsResponse,
    @JvmField
    val updatedPaymentInfo: DirectDebitViewModel.PaymentDetail,
    private val onPaymentDateUpdated: CallbackDispatcher,
    @JvmField
    val onFrequencyAndPremiumUpdated: (String, String?) -> Unit,
    private val onAvailableDatesUpdated: CallbackDispatcher,
    private val onFootnoteAndTAndCUpdated: (List<LinkableTextData>?, TermsAndConditions?) -> Unit,
) : StateViewModel<DirectDebitFrequencyState>(initialState(existingPaymentInfo, updatedPaymentInfo)) {

    /**
     * Only frequency changes get past distinctUntilChanged; the value starts as false until the
     * first state arrives.
     */
    val frequencyState = state
        .distinctUntilChanged { old, new -> old.frequency == new.frequency }
        .map { it.frequency != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This is recomputed only when the date changes; a date counts only if availableDates contains
     * it, so a null list gives false.
     */
    val dateState = state
        .distinctUntilChanged { old, new -> old.date == new.date }
        .map { it.date != null && availableDates?.contains(it.date) == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * It starts from the flow's detail and is replaced by each load and by setFiniteDateRange.
     */
    var availableDates: List<Date>? = updatedPaymentInfo.availableDates
        private set

    var termsAndConditions: TermsAndConditions? = updatedPaymentInfo.termsAndConditions
        private set

    /** Assisted factory (BindingHolderM): the view model of the flow's shared [DirectDebitViewModel]. */
    interface Factory {
        fun create(viewModel: DirectDebitViewModel): PaymentScheduleViewModel
    }

    init {
        analytics.track(screen = "payment_frequency")
    }

    /**
     * If selectedScheduledDate is given, it is applied to the state after the new dates and
     * premium arrive.
     */
    fun loadAvailableDates(selectedScheduledDate: Date? = null) {
        // only interested in triggering date loading if a frequency option is already selected
        if (state.value.frequency == null) return

        update {
            it.copy(showLoading = true, isError = false, event = null)
        }

        // The load runs in viewModelScope, with a FetchDatesErrorHandler over this view model as
        // onError.
        viewModelScope.launchCatching(onError = FetchDatesErrorHandler(this, null) as suspend (Exception) -> Unit) {
            // The state holds display names but the request needs the frequency's name; first
            // throws if no stored frequency has that display name.
            val selectedFrequencyName = existingPaymentInfo.paymentFrequencies.first {
                it.displayName == state.value.frequency
            }.name

            // selectedOption must be set, or !! throws before the request is sent.
            val response = paymentRepo.fetchDirectDebitNewPaymentFrequency(
                userDataProvider.resolveAccountId(),
                selectedFrequencyName,
                updatedPaymentInfo.selectedOption!!.paymentType
            )

            // Available dates arrive as yyyy-MM-dd strings in UTC
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            // Parsing in UTC turns each string into midnight UTC on every device, so equal strings
            // give equal Date values when dates are compared.
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // parse throws ParseException on a string it cannot read, which ends the load.
            availableDates = response.availableDates.mapNotNull {
                inputFormat.parse(it)
            }

            onAvailableDatesUpdated.invoke(availableDates)

            update { it.copy(premium = response.updatedPremium.amount, event = null) }

            // Kind 1 sets this date on the frequency state. Without a given date, the state keeps
            // its date, which is null after a frequency change.
            selectedScheduledDate
                ?.let { DateUpdateReducer(it, 1) }
                ?.let(::sendAction)

            termsAndConditions = response.termsAndConditions
            onFootnoteAndTAndCUpdated.invoke(
                response.footnotes?.map(Footnote::toLinkableTextData),
                termsAndConditions
            )

            // frequency was non-null at the start, and no code in this class sets it back to null;
            // requireNotNull throws IllegalArgumentException otherwise.
            onFrequencyAndPremiumUpdated.invoke(
                requireNotNull(state.value.frequency),
                response.updatedPremium.amount
            )
        }
    }

    /** A frequency chosen (by its display name): the date and premium it had are dropped and its dates load. */
    fun onFrequencySelected(frequency: String) {
        // Picking the current frequency again keeps the chosen date and premium and does not
        // reload.
        if (frequency == state.value.frequency) return
        update { it.copy(frequency = frequency, date = null, premium = null) }
        loadAvailableDates()
    }

    /** A payment date chosen in the picker: shown, and handed on to the flow. */
    fun onDateSelected(date: Date) {
        sendAction(DateUpdateReducer(date, 0))
        onPaymentDateUpdated.invoke(date)
    }

    /** The dates the picker offers, handed back (the screen's fragment does so as it closes a picker). */
    fun setFiniteDateRange(dates: () -> List<Date>) {
        // The lambda is called only here, so later changes to what it returns are not seen.
        availableDates = dates()
    }

    companion object {
        private fun initialState(
            existingPaymentInfo: AvailableMethodsResponse,
            updatedPaymentInfo: DirectDebitViewModel.PaymentDetail
        ): DirectDebitFrequencyState {
            // changeDetected decides, for each field below, whether the flow's updated detail or
            // the stored payment methods supplies it.
            val changeDetected = PaymentDetailComparator.hasPaymentDetailChanged(
                existingPaymentInfo,
                updatedPaymentInfo
            )

            val hasBackendDateData = updatedPaymentInfo.termsAndConditions != null && updatedPaymentInfo.availableDates?.isNotEmpty() == true

            // For example, with a change and backend data present, the result is the updated
            // frequency, date and newPremium. With no change but data present, it is the stored
            // frequency, current date and currentPremium. Without terms or dates, both date and
            // premium are null.
            return DirectDebitFrequencyState(
                frequency =
                    if (changeDetected) {
                        updatedPaymentInfo.selectedFrequency?.displayName
                    } else {
                        // The stored frequency is matched by name to selectedPaymentFrequency; if
                        // none matches, the text Monthly is used.
                        existingPaymentInfo.paymentFrequencies.firstOrNull {
                            it.name == existingPaymentInfo.selectedPaymentFrequency
                        }?.displayName ?: "Monthly"
                    },
                date = when {
                    // something new selected and dates available
                    changeDetected && hasBackendDateData -> {
                        updatedPaymentInfo.selectedDate
                    }
                    // existing details
                    hasBackendDateData -> {
                        existingPaymentInfo.parseCurrentPaymentDate()
                    }
                    else -> {
                        null
                    }
                },
                premium = when {
                    changeDetected && hasBackendDateData -> updatedPaymentInfo.newPremium
                    hasBackendDateData -> existingPaymentInfo.currentPremium
                    else -> null
                },
                frequencies = existingPaymentInfo.paymentFrequencies.map { it.displayName },
                footnotes = existingPaymentInfo.footnotes?.map(Footnote::toLinkableTextData)
            )
        }
    }
}
