/*
 * Reacts to a contact error: if the selected account is the policy holder, contact data is
 * refetched and folded into state; otherwise an action is sent.
 */
package app.memberdetail

import accountswitcher.OrderNewCardStateMapper
import androidx.lifecycle.viewModelScope
import app.ui2.launchCatching

suspend fun MemberDetailViewModel.handleContactError(error: Exception) {
    val currentAccountId = state.value.selectedAccount?.id
    // Two null ids also compare equal, so that case takes the reload path.
    if (currentAccountId == state.value.data?.policyHolderId) {
        viewModelScope.launchCatching(
            onError = ContactReloadErrorHandler(this),
            block = {
                update(
                    StateUpdater(
                        this@handleContactError,
                        requireNotNull(userDataRepository.getUserContactData()),
                        0
                    )
                )
            }
        )
    } else sendAction(OrderNewCardStateMapper(9))
}
