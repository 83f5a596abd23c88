/*
 * Runs the payment-method selection screen by holding a DirectDebitSelectionState and replacing it
 * through setState. loadPaymentOptions fetches the account's available methods, maps the bank
 * account, card and PayPal entries into rows, and preselects the row matching the response's
 * selected option. onPaymentTypeChange looks up rows in the loaded data, so it only changes the
 * selection after a load has succeeded. cancel and onNextClicked read the current state and set a
 * one-off event: an exit dialog, leaving the screen, or opening the bank-account or card details
 * after the chosen option has been handed to onSelectPaymentOption.
 */
package app.payment.selection

import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.config.AccountIdResolver
import app.selrinia.CallbackDispatcher
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import app.ui2.launchSupervised
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.CardDetails
import au.com.valdevan.features.payments.ui.directDebit.PayPalPaymentOption
import payments.model.AvailableMethodsResponse
import payments.model.BankAccount4
import payments.model.Card
import payments.model.PayPal
import payments.model.UnknownPaymentOption

class PaymentSelectionViewModel(
    val analytics: AnalyticsTracker,
    private val paymentRepo: PaymentRepository,
    private val userDataProvider: AccountIdResolver,
    private val onExistingPaymentDetailFetched: CallbackDispatcher,
    private val onSelectPaymentOption: DirectDebitOptionSelector,
) : StateViewModel<DirectDebitSelectionState>(
    DirectDebitSelectionState(false, null, null, null, null, false, null)
) {

    fun loadPaymentOptions() {
        setState { copy(isLoading = true) }
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared;
        // failures inside the block go to the FetchErrorHandler built with this view model.
        viewModelScope.launchSupervised(errorHandler = FetchErrorHandler(this, null)) {
            val accountId = userDataProvider.resolveAccountId()
            val response: AvailableMethodsResponse =
                paymentRepo.fetchDirectDebitAvailableMethods(accountId)

            // Each known subtype becomes a row carrying its type, title and alerts. Null alerts
            // stay null; otherwise each alert is mapped into a new ArrayList.
            val adaptedData: List<MethodGroup> = buildList {
                response.paymentOptions.forEach { original ->
                    val mappedItem = when (original) {
                        is BankAccount4 -> {
                            BankAccountPaymentType(
                                original.type,
                                original.title,
                                original.alerts?.mapTo(ArrayList()) { AlertItemMapper.fromAlert(it) })
                        }

                        is Card -> {
                            CardPaymentType(
                                original.type,
                                original.title,
                                original.alerts?.mapTo(ArrayList()) { AlertItemMapper.fromAlert(it) })
                        }

                        is PayPal -> {
                            PayPalPaymentType(
                                original.type,
                                original.title,
                                original.alerts?.mapTo(ArrayList()) { AlertItemMapper.fromAlert(it) })
                        }

                        else -> null
                    }

                    // Options of any other subtype, such as UnknownPaymentOption, map to null and
                    // are left out, so the list can be shorter than response.paymentOptions.
                    mappedItem?.let { add(mappedItem) }
                }
            }

            // The first row whose id equals response.selectedPaymentOption is preselected. If no
            // row matches, for example because the selected option was dropped as unknown, the
            // selection becomes null.
            val selectedOption: MethodGroup? = adaptedData.firstOrNull {
                it.id == response.selectedPaymentOption
            }

            // The callback receives the raw response before the state update publishes the mapped
            // rows.
            onExistingPaymentDetailFetched(response)
            setState {
                copy(
                    isLoading = false,
                    data = PaymentSelectionData(response.title, ArrayList(adaptedData)),
                    selectedPaymentType = selectedOption,
                )
            }
        }
    }

    fun cancel() {
        analytics.trackCancelEvent("cancel", screenName = "payment_selection")
        // The cancel event is tracked in both cases; isDirty, which becomes true after any row
        // change, decides whether the user is asked before leaving.
        if (state.value.isDirty) {
            setState { copy(event = ShowExitDialog.INSTANCE) }
        } else {
            setState { copy(event = LeaveSelection) }
        }
    }

    /** A method's row chosen (by its id): it becomes the selection, and leaving now asks first. */
    fun onPaymentTypeChange(id: String) {
        // An id that is not found, or a null data, keeps the previous selection but still sets
        // isDirty. Choosing a missing id therefore still makes cancel show the exit dialog.
        setState { copy(selectedPaymentType = data?.paymentTypes?.firstOrNull { it.id == id } ?: selectedPaymentType, isDirty = true) }
    }

    /**
     * Hands the chosen method on to the flow and goes to its details: a bank account to the bank
     * account form (OpenBankAccount), a card or PayPal to the card screen (OpenCard).
     */
    fun onNextClicked() {
        // With no selection, or an unrecognised type, the method returns early: no option is
        // handed on and no event is set.
        val option = when (state.value.selectedPaymentType) {
            is BankAccountPaymentType -> BankDetails()
            is CardPaymentType -> CardDetails(null, null, null, null)
            is PayPalPaymentType -> PayPalPaymentOption
            else -> return
        }
        onSelectPaymentOption(option)
        setState { copy(event = if (option is BankDetails) OpenBankAccount else OpenCard) }
    }
}
