/*
 * Refreshes the auth token from the debug menu. It shows a wait toast first, then logs and toasts
 * only the first ten characters of the result.
 */
package app.debug

import android.widget.Toast
import app.ui.Failure
import app.ui.Success
import timber.log.Timber

class RefreshTokenJob(
    private val menu: DebugSettingsFragment,
) {
    suspend operator fun invoke() {
        Toast.makeText(menu.requireContext(), "Please wait for token..", Toast.LENGTH_SHORT).show()
        // A Failure is logged and yields null, so the toast then reads "null...".
        val token = when (val x = menu.authentication.doRefreshWithTokenChecks()) {
            is Success<*> -> {
                x.value as String?
            }

            is Failure -> {
                Timber.e(x.failure)
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        Timber.tag("debug_auth").d("Result of token refresh in debug menu is: ${token?.take(10)}")
        Toast.makeText(menu.requireContext(), "New token is: ${token?.take(10)}...", Toast.LENGTH_LONG).show()
    }
}
