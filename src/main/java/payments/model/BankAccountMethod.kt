/*
 * Holds the body of a bank-account payment method, and every field is optional with a null
 * default. The decoding constructor keeps a passed value only when its bit is set and otherwise
 * uses null.
 */
package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * For example, seen = 5 (binary 0101) keeps paymentInfo and useSameAccountForSelriNia, while
 * bankAccount and hasAcceptedDirectDebitServiceAgreement become null even if values were passed.
 */
@Serializable
public data class BankAccountMethod(
    val paymentInfo: PaymentInfo? = null,
    val bankAccount: BankAccount3? = null,
    val useSameAccountForSelriNia: Boolean? = null,
    val hasAcceptedDirectDebitServiceAgreement: Boolean? = null,
) : PaymentMethodBody {
    // Decoding constructor of BankAccountRequestSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, paymentInfo: PaymentInfo?, bankAccount: BankAccount3?, useSameAccountForSelriNia: Boolean?, hasAcceptedDirectDebitServiceAgreement: Boolean?) : this(
        paymentInfo = if ((seen and 1) == 0) null else paymentInfo,
        bankAccount = if ((seen and 2) == 0) null else bankAccount,
        useSameAccountForSelriNia = if ((seen and 4) == 0) null else useSameAccountForSelriNia,
        hasAcceptedDirectDebitServiceAgreement = if ((seen and 8) == 0) null else hasAcceptedDirectDebitServiceAgreement,
    )
}
