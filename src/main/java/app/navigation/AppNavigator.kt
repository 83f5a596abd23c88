/*
 * Builds the intents that open the main and authentication activities, setting only the extras and
 * fields the caller supplies. The instance side is a ValueGetter whose get returns its key
 * unchanged, and kind is only stored.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.main.MainActivity
import app.support.setNewTaskFlags
import app.data.store.ValueGetter

class AppNavigator(@JvmField val kind: Int) : ValueGetter {
    override fun get(value: String): Any {
        return value
    }

    companion object {
        @JvmStatic
        fun createMainIntent(
            activity: Activity,
            warningMessageId: Int?,
            data: Uri? = null,
            action: String? = null,
            newTask: Boolean = false
        ): Intent {
            val intent = Intent(activity, MainActivity::class.java)
            // The warning id is added only when it is non-null, so otherwise the receiver finds no
            // fast_login_message_id extra at all.
            warningMessageId?.run {
                intent.putExtra("fast_login_message_id", this)
            }
            // Data and action are set only when given; otherwise the intent keeps its defaults.
            data?.run {
                intent.data = data
            }
            action?.run {
                intent.action = action
            }
            // Only when newTask is true are the shared new-task flags applied.
            if (newTask) {
                intent.setNewTaskFlags()
            }
            return intent
        }

        @JvmStatic
        fun createAuthIntent(
            activity: Activity,
            launchProductSwitcherWithLoginMode: Boolean = false,
            launchProductSwitcherForInvalidCapability: Boolean = false,
            shouldResumeAuthenticatedScreen: Boolean = false,
            fromPolicySwitch: Boolean = false,
            shouldLaunchDradaRiaScreen: Boolean = false,
            isResumedFromExpiredSession: Boolean = false,
            authenticatedScreen: Class<out Activity>? = null,
            data: Uri? = null,
            action: String? = null
        ): Intent {
            val intent = Intent(activity, AuthActivity::class.java)
            // The screen class goes in as a Serializable extra, and only when one is given.
            authenticatedScreen?.let {
                intent.putExtra("authenticated_screen", it)
            }
            data?.run { intent.data = this }
            action?.run { intent.action = this }
            // Every boolean flag is written even when false, so the receiver always finds each
            // key. Note that shouldLaunchDradaRiaScreen is stored under
            // should_launch_fast_auth_screen.
            intent.putExtra(
                "launch_product_switcher_with_login_mode",
                launchProductSwitcherWithLoginMode
            )
            intent.putExtra("launch_product_switcher_for_invalid_capability", launchProductSwitcherForInvalidCapability)
            intent.putExtra("should_resume_authenticated_screen", shouldResumeAuthenticatedScreen)
            intent.putExtra("should_launch_fast_auth_screen", shouldLaunchDradaRiaScreen)
            intent.putExtra("is_resumed_from_expired_session", isResumedFromExpiredSession)
            intent.putExtra("from_policy_switch", fromPolicySwitch)
            return intent
        }
    }
}
