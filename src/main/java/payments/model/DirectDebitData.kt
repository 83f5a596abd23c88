/*
 * Carries direct-debit details in which only brand is required. The decoding constructor throws a
 * missing-field exception when bit 0 is clear, and it turns every other field whose bit is clear
 * into null.
 */
package payments.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * For example, seen = 9 (binary 01001) keeps brand and paymentFrequency. bankAccount, tokenised
 * and paymentDate become null.
 */
@Serializable
public data class DirectDebitData(
    val brand: String,
    val bankAccount: DirectDebitBankAccount? = null,
    val tokenised: BraintreeToken? = null,
    val paymentFrequency: String? = null,
    val paymentDate: String? = null,
) {
    // Decoding constructor of DirectDebitDataSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, brand: String?, bankAccount: DirectDebitBankAccount?, tokenised: BraintreeToken?, paymentFrequency: String?, paymentDate: String?) : this(
        brand = kotlin.run { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, DirectDebitDataSerializer.descriptor); brand!! },
        bankAccount = if ((seen and 2) == 0) null else bankAccount,
        tokenised = if ((seen and 4) == 0) null else tokenised,
        paymentFrequency = if ((seen and 8) == 0) null else paymentFrequency,
        paymentDate = if ((seen and 16) == 0) null else paymentDate,
    )
}
