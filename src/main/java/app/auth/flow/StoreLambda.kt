package app.auth.flow

/**
 * Hands the given values to [DashboardViewModel.pushRepository].
 */
public suspend fun DashboardViewModel.StoreLambda(
  authToken: String?,
  errorType: Int,
  authCode: String?,
) {
  // Values, including nulls, are passed unchanged to store.
  pushRepository.store(authToken, errorType, authCode)
}
