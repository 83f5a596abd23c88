/*
 * Forwards to the observation on the dashboard's app update repository.
 */
package app.auth.flow

/**
 * Runs [DashboardViewModel.appUpdateRepo]'s observation.
 */
public suspend fun DashboardViewModel.ObserveStateLambda() {
  appUpdateRepo.observe()
}
