/*
 * Starts a home refresh by setting the loading state and message, and may suspend for a pending
 * identity token refresh. It then launches loadHomeState in viewModelScope. Because the wait
 * happens in the caller's coroutine before the launch, the load starts only after the token is
 * ready.
 */
package app.account.menu

import androidx.lifecycle.viewModelScope
import app.benefits.header.LoadState
import app.ui2.launchSafely
import au.com.valdevan.R

/**
 * Refreshes the home data, first waiting for a pending identity token refresh when there is no user data yet.
 */
internal suspend fun refreshHome(accountViewModel: AccountViewModel) {
    // LOADING is set only when there are no active items (null or empty); otherwise sharedData is
    // left as it is.
    val activeItems = accountViewModel.activeState.value as Collection<*>?
    if (activeItems == null || activeItems.isEmpty()) {
        accountViewModel.sharedData.value = LoadState.LOADING
    }
    val isGreenPassOnlyMember = accountViewModel.authentication.isGreenPassOnlyMember
    val androidResource = accountViewModel.androidResource
    val eventState = accountViewModel.eventState
    if (isGreenPassOnlyMember) {
        eventState.value = androidResource.getString(R.string.loading_green_pass_home)
    } else {
        eventState.value = androidResource.getString(R.string.loading_benefits_home)
    }
    // Green Pass only members never wait; others wait only when contact data is missing and
    // pendingRefresh is non-null.
    if (!isGreenPassOnlyMember && accountViewModel.userDataRepo.getUserContactData() == null) {
        accountViewModel.backgroundServiceHelper.identityMemberToken.pendingRefresh?.await()
    }
    // The load runs in a new coroutine, so this function returns without waiting for it; onError
    // routes failures to onHomeLoadFailed.
    accountViewModel.viewModelScope.launchSafely(
        onError = { accountViewModel.onHomeLoadFailed() },
        block = { loadHomeState(accountViewModel) },
    )
}
