/*
 * Error body whose fields are all nullable; here statusCode is a String, not an Int.
 */
package au.com.valdevan.domain.model

data class ErrorResponse(
    val statusCode: String?,
    val status: String?,
    val message: String?
)
