package app.directdebit3

/**
 * A bank account as the payment type chosen for review.
 */
data class SelectedBankAccount(
    val accountName: String,
    val bsb: String,
    val accountNumber: String,
    val bankName: String,
) : SelectedPaymentType
