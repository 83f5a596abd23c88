/*
 * Turns an integer id into one auth-screen action, so an instance can serve wherever a
 * one-argument callback is expected. Ids 0 to 4 log out on error, show the auth flow, show login,
 * complete authentication or show an alert; any other id handles the launch extras.
 */
package app.container

import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import au.com.valdevan.features.authentication.ui.AuthActivity
import timber.log.Timber

class AuthActivityCallbacks(
    private val activity: AuthActivity,
    private val callbackId: Int
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        when (callbackId) {
            0 -> {
                (activity.authFlowScreenNavigator.appInterface as BaseApplication).logoutOnError(null, true)
            }
            1 -> {
                activity.authFlowScreenNavigator.showAuth(true)
            }
            2 -> {
                activity.authFlowScreenNavigator.showLogin()
            }
            3 -> {
                val unit = v as Unit?
                try {
                    activity.completeAuthentication(activity.createNextIntent())
                } catch (exception: Exception) {
                    // Timber applies this tag only to the next log call, which is the debug line
                    // below.
                    Timber.tag("debug_auth")
                    Timber.d("Error in launch on success foreground tasks: $unit")
                    (activity.baseAppInterface as BaseApplication).logoutOnError(Exception("Launch on success foreground tasks error", exception), false)
                }
            }
            4 -> {
                // The alert's own callback gets id 5, which falls to the else branch, so when the
                // error presenter invokes it the launch extras are handled.
                val alert = v as Alert?
                activity.errorPresenter.showAlert(alert!!, AuthActivityCallbacks(activity, 5))
            }
            else -> {
                activity.handleLaunchExtras()
            }
        }
    }
}
