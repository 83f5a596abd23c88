/*
 * Wraps required data and meta with a status string and numeric code.
 */
package au.com.valdevan.domain.model

data class SecureConfig(
    val data: Data,

    val meta: Meta,

    val status: String,
    val statusCode: Int
)
