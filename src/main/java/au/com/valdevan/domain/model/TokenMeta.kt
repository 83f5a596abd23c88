/*
 * Holds JWT-style claims: audiences, issuer, subject, scope, issued and expiry times, plus
 * customer, policy and contact identifiers.
 */
package au.com.valdevan.domain.model

data class TokenMeta(
    val aud: List<String>,
    val azp: String,
    val contactId: String,
    val customerNumber: String,
    val email: String,
    val exp: Int,
    val groupNumber: Int,
    val iat: Int,
    val iss: String,
    val policyNumber: String,
    val scope: String,
    val sectionNumber: Int,
    val sub: String
)
