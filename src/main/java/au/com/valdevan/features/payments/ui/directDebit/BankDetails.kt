/*
 * Holds bank account details entered in the direct debit flow, as one kind of new payment option.
 */
package au.com.valdevan.features.payments.ui.directDebit

data class BankDetails(
    val accountName: String? = null,
    val accountNumber: String? = null,
    val bsb: String? = null,
    val bankName: String? = null,
    val alsoUpdateSelriNia: Boolean? = null,
) : NewPaymentOption {
    /**
     * Replaces the generated text so it starts with "Bank(" rather than the class name.
     */
    override fun toString(): String =
        "Bank(accountName=$accountName, accountNumber=$accountNumber, bsb=$bsb, bankName=$bankName, alsoUpdateSelriNia=$alsoUpdateSelriNia)"
}
