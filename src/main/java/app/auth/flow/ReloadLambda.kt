/*
 * Delegates the reload to the user contact data repository.
 */
package app.auth.flow

/**
 * Reloads [DashboardViewModel.userContactDataRepo].
 */
public suspend fun DashboardViewModel.ReloadLambda() {
  userContactDataRepo.reload()
}
