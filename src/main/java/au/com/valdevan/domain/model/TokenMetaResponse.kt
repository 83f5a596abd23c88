/*
 * Response envelope pairing a Data payload and Meta block with status text and code.
 */
package au.com.valdevan.domain.model

data class TokenMetaResponse(
    val data: Data,
    val meta: Meta,
    val status: String,
    val statusCode: Int
)
