/*
 * Top-level response envelope; every field is nullable, including the disclaimer container in
 * data.
 */
package au.com.valdevan.domain.model

data class Disclaimers(
    val statusCode: Int?,
    val status: String?,
    val meta: Meta?,
    val data: DisclaimersContainer?
)
