/*
 * Models a serialized response nesting optional bank details (address, bank code, bank name) under
 * data, then bankInfo; every level may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BankInfoResponse(
    val data: Data?
) {
    @Serializable
    data class Data(
        val bankInfo: BankInfo?
    ) {
        @Serializable
        data class BankInfo(
            val address: String?,
            val bankCode: String?,
            val bankName: String?
        )
    }
}
