/*
 * Deserializes a nested response in which every level and every account field may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SelriNiaResponse(
    val selriNiaInfo: SelriNiaInfo?
) {
    @Serializable
    data class SelriNiaInfo(
        val bankAccount: BankAccount?
    ) {
        @Serializable
        data class BankAccount(
            val accountName: String?,
            val accountNumber: String?,
            val bankName: String?,
            val bsb: String?
        )
    }

    /**
     * True whenever the account object exists, even if all its fields are null.
     */
    val hasSelriNia: Boolean
        get() = selriNiaInfo?.bankAccount != null
}
