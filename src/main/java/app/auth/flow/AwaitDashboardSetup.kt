/*
 * Runs the dashboard setup for a member with a valid cover card who needs no fresh authentication
 * and is not green-pass-only. Three tasks start concurrently in the view model's scope and are
 * awaited together. Only when every result is non-null and a stored priteRix card passes isValid()
 * does it emit on cardClearEvents.
 */
package app.auth.flow

import androidx.lifecycle.viewModelScope

import app.ui2.CoroutineLauncher
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

suspend fun DashboardViewModel.awaitDashboardSetup(
    validCoverCard: Boolean
) {
    if (!validCoverCard) return

    if (authentication.shouldAuthenticate() || authentication.isGreenPassOnlyMember) return

    val setupTasks = listOf(
        CoroutineLauncher.async(
            scope = this.viewModelScope
        ) {
            memberPreferenceStore.persistPreferenceFetchDate(userDataProvider.resolveAccountId())
        },
        CoroutineLauncher.async(
            scope = this.viewModelScope
        ) {
            withContext(userContactDataRepo.ioDispatcher) {
                userContactDataRepo.fetchAndPersistMemberDetails()
            }
        },
        CoroutineLauncher.async(
            scope = this.viewModelScope
        ) {
            myCoverRepo.getPolicyDetail()
        }
    )

    // awaitAll waits for every task, then any null result counts as a failed setup and stops the
    // flow.
    val allSucceeded = setupTasks
        .also { it.awaitAll() }
        .all { it.getCompleted() != null }

    if (!allSucceeded) return

    val priteRix = priteRixPersistence.getCard() ?: return

    if (!priteRix.isValid()) return

    cardClearEvents.setValue(null)

}
