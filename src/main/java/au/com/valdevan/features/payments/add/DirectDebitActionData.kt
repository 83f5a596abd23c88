/*
 * Holds what a user picked for a direct debit: a bank account or a tokenised card or PayPal
 * record, plus an optional payment date and frequency. Every field may be null, and paymentType
 * derives the payment kind from which of the first two fields are set.
 */
package au.com.valdevan.features.payments.add

import androidx.annotation.Keep
import au.com.valdevan.domain.model.PaymentSettingResponse
import app.directdebit4.PaymentMethod as PaymentType
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DirectDebitActionData(
    val bankAccount: BankAccount? = null,
    val tokenised: PaymentSettingResponse.Data.PaymentDetails.PaymentData.BraintreeCreditCard? = null,
    val paymentDate: String? = null,
    val paymentFrequency: PaymentFrequencyRate? = null
) {

    // A tokenised method counts only without a bank account; otherwise it is a bank account
    val paymentType: PaymentType
        get() {
            if (bankAccount == null && tokenised != null) {
                // The match is exact and case-sensitive, so any other type string, including null,
                // becomes CreditDebitCard.
                return if (tokenised.type == "PayPal") PaymentType.PayPal else PaymentType.CreditDebitCard
            }
            // Also reached when both fields are null.
            return PaymentType.BankAccount
        }

    @Serializable
    @Keep
    data class BankAccount(
        val accountName: String?,
        val accountNumber: String?,
        val bankName: String?,
        val bsb: String?
    )
}
