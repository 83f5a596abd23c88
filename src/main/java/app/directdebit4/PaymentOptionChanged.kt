/*
 * Direct debit event that carries the chosen PaymentMethod as paymentType.
 */
package app.directdebit4

import app.directdebit.DirectDebitEvent

data class PaymentOptionChanged(val paymentType: PaymentMethod) : DirectDebitEvent
