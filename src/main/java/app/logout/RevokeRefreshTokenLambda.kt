/*
 * Revokes the refresh token through the ViewModel's Auth0 authentication.
 */
package app.logout

suspend fun revokeRefreshTokenLambda(viewModel: LogoutViewModel) {
    viewModel.authentication.revokeRefreshToken()
}
