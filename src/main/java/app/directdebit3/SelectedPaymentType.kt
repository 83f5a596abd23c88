package app.directdebit3

/**
 * The payment type chosen for review in the direct debit flow: a bank account, a card or PayPal.
 */
sealed interface SelectedPaymentType
