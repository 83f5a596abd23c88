/*
 * Bundles the switcher accounts, the user's contact data and a nullable policy holder id, printed
 * under the name Data.
 */
package app.memberdetail

import au.com.valdevan.common.composable.AccountSwitcherItem
import au.com.valdevan.domain.model.UserContactData

data class MemberData(
    val accounts: List<AccountSwitcherItem>,
    val userContactData: UserContactData,
    val policyHolderId: String?
) {
    override fun toString() =
        "Data(accounts=$accounts, userContactData=$userContactData, policyHolderId=$policyHolderId)"
}
