/*
 * Pairs an insured person's details with their role string and turns them into an AccountItem.
 */
package au.com.valdevan.domain.model

import app.model.card.AccountItem

data class InsuredPerson(
    val insuredPerson: InsuredPersonX,
    val role: String
) {
    /**
     * Each role maps to an API string, and role is compared with apiValue, not the enum name.
     */
    enum class RoleType(val apiValue: String) {
        POLICY_HOLDER("policy_holder"),
        PARTNER("partner"),
        DEPENDENDENT_CHILD("dependent_child"),
        DEPENDENDENT_ADULT("adult_dependent");
    }

    /**
     * Passes true for both flags only when role is "policy_holder"; any other role gives false.
     */
    fun toAccountItem(): AccountItem = AccountItem(
        "${insuredPerson.firstName} ${insuredPerson.lastName}",
        insuredPerson.contactId,
        this.role == RoleType.POLICY_HOLDER.apiValue,
        this.role == RoleType.POLICY_HOLDER.apiValue
    )
}
