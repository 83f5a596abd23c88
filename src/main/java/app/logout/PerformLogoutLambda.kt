/*
 * Logout coroutine body: clears the push token, then wipes all user data.
 */
package app.logout

suspend fun performLogoutLambda(viewModel: LogoutViewModel) {
    viewModel.appRepo.clearPushToken()
    LogoutViewModel.clearAllUserData(viewModel)
}
