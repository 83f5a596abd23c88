/*
 * Delegates the refresh to the app update repository's install-flow resumption.
 */
package app.auth.flow

/**
 * Refreshes [DashboardViewModel.appUpdateRepo].
 */
public suspend fun DashboardViewModel.RefreshLambda() {
  appUpdateRepo.resumeInstallFlow()
}
