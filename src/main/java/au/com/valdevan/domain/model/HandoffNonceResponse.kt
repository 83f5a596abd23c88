/*
 * Models a nested serializable response in which the data, the nonce object and the nonce string
 * may each be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * Reading the nonce means null-checking all three levels.
 */
@Serializable
data class HandoffNonceResponse(
    val data: Data?
) {
    @Serializable
    class Data(
        val handOffNonce: HandoffNonce?
    ) {
        @Serializable
        class HandoffNonce(
            val nonce: String?
        )
    }
}
