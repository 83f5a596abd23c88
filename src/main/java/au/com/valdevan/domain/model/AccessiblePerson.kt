/*
 * Holds a serializable insured person with a role and converts it into an AccountItem.
 */
package au.com.valdevan.domain.model

import app.model.card.AccountItem
import kotlinx.serialization.Serializable

@Serializable
data class AccessiblePerson(
    val insuredPerson: InsuredPerson,
    val role: String
) {

    @Serializable
    data class InsuredPerson(
        val contactId: String,
        val firstName: String,
        val lastName: String,
        val link: String,
        val salutation: String
    )

    /**
     * Joins first and last name with one space; both flags are true only for the exact,
     * case-sensitive role policy_holder.
     */
    fun toAccountItem() = AccountItem(
        "${insuredPerson.firstName} ${insuredPerson.lastName}",
        insuredPerson.contactId,
        role == "policy_holder",
        role == "policy_holder"
    )
}
