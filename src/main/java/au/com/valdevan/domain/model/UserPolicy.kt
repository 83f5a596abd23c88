/*
 * Serializable user policy whose policyName joins held product names with " & ", giving "A & B".
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserPolicy(
    val startDate: String?,
    val policyValidUntilDate: String?,
    val policyHolderId: String,
    val healthPolicyId: String,
    val productsHeld: List<ProductHeld>
) {
    /**
     * A null product or name appears as "null" in the joined text.
     */
    val policyName
        get() = productsHeld.joinToString(" & ") { it.product?.productName.toString() }
}
