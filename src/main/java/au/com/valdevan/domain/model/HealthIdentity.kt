/*
 * Describes one health identity decoded from a token, plus the key fragments used to find its
 * claims.
 */
package au.com.valdevan.domain.model

data class HealthIdentity(
    val policyNumber: String,
    val contactId: String,
    val brand: String,
    val healthPolicyId: String,
    val mocked: Boolean,
    val isSuspended: Boolean
) {
    companion object {
        const val IDENTITY_KEY = ":identities"
        const val VERSION_KEY = ":tokenVersion"
    }
}
