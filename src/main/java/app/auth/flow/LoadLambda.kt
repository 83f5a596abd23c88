package app.auth.flow

/**
 * Returns what [DashboardViewModel.userContactDataRepo] loads.
 */
public suspend fun DashboardViewModel.LoadLambda(): Any? {
  // Result is untyped, so callers must cast it themselves.
  return userContactDataRepo.load()
}
