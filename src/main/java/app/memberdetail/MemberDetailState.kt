/*
 * An immutable snapshot of the member detail state; updates produce new copies, as StateUpdater
 * does, rather than changing fields.
 */
package app.memberdetail

import au.com.valdevan.common.composable.AccountSwitcherItem

data class MemberDetailState(
    val isLoading: Boolean,
    val data: MemberData?,
    val switcherEnabled: Boolean,
    val editEnabled: Boolean,
    val selectedAccount: AccountSwitcherItem?,
    val showAccountSwitcher: Boolean,
    val section: ContactSection?,
    val showError: Boolean?,
    val message: AlertMessage?,
    val event: ComponentProvider?
)
