package payments.model

import kotlinx.serialization.Serializable

/**
 * There are no defaults, so input missing any of these four keys fails to decode.
 */
@Serializable
data class SelriNiaData(
    val brand: String,
    val bsb: String,
    val accountNumber: String,
    val accountName: String
)
