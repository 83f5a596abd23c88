/*
 * Serializable model of a policy response: nullable data wraps a list of policies, each carrying
 * its status, the products held and the insured persons, so callers must handle a missing policy
 * list.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MultiIdentityPolicyResponse(val data: Data?) {
    @Serializable
    data class Data(val policies: List<MultipleIdentityPolicy>)

    @Serializable
    data class MultipleIdentityPolicy(
        val status: String,
        val policyNumber: String,
        val friendlyProductsName: String,
        val productsHeld: List<Product>,
        val insuredPersons: List<InsuredPerson>,
    ) {
        /**
         * Case-sensitive exact match, so "Suspended" gives false; having no backing field, it is
         * not serialized.
         */
        val isSuspended
            get() = status == "suspended"
    }

    @Serializable
    data class Product(val productName: String)

    @Serializable
    data class InsuredPerson(
        val contactId: String,
        val firstName: String,
        val lastName: String,
        val relationship: String,
    )
}
