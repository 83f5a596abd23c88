/*
 * Immutable state of the payment-selection screen; changes are made by copying it, as
 * ViewModelActionHandler does for event.
 */
package app.payment.selection

import app.directdebit.DirectDebitEvent

data class DirectDebitSelectionState(
    val isLoading: Boolean,
    val data: PaymentSelectionData?,
    val displayAlerts: List<AlertData>?,
    val selectedPaymentType: MethodGroup?,
    val hasError: Boolean?,
    val isDirty: Boolean,
    val event: DirectDebitEvent?
)
