/*
 * Reads the expired-session flag from the launching intent, false when absent, and hands it with
 * session2Navigate to the view model's resumeAuth.
 */
package app.container

import au.com.valdevan.features.authentication.ui.AuthActivity

suspend fun AuthActivity.resumeAuth(session2Navigate: Boolean) {
    val viewModel = this.viewModel
    val isResumedFromExpiredSession = this.intent.getBooleanExtra("is_resumed_from_expired_session", false)
    viewModel.resumeAuth(isResumedFromExpiredSession, session2Navigate)
}
