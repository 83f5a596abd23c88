package app.directdebit4

/**
 * Event carrying the chosen payment method; equality compares only paymentType.
 */
data class PaymentOptionChanged(val paymentType: PaymentMethod) : DirectDebitEvent
