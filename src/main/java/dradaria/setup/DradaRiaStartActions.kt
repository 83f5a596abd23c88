/*
 * Runs one of five actions, chosen by the integer code given at construction, against the start
 * fragment's navigator. Code 0 logs an analytics event and completes setup with true. Code 1 shows
 * a dialog whose positive button is another instance built with code 4. Code 2 completes setup,
 * code 3 opens PIN creation, and any other code opens the device security settings. The argument
 * passed to invoke is ignored, so one instance can serve as any one-argument callback.
 */
package dradaria.setup

import android.content.Intent
import android.provider.Settings
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.authentication.ui.fastauthsetup.landing.DradaRiaStartFragment

internal class DradaRiaStartActions(
    private val fragment: DradaRiaStartFragment,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val activity = fragment.navigator as DradaRiaActivity
                activity.analyticsTracker.trackEvent(
                    eventLabel = "auth_setup_biometrics_allowed",
                    context = activity,
                    screen = AnalyticsScreen.AUTHENTICATION_SET_UP
                )
                activity.completeSetup(true)
            }
            1 -> {
                // No biometrics available yet: offer to open the device security settings
                fragment.navigator.activityTracker.showDialog(
                    fragment.resources.getString(R.string.dradaria_start_no_biometrics_title),
                    fragment.resources.getString(R.string.no_biometrics_enrolled_message),
                    onPositiveClick = DradaRiaStartActions(fragment, 4),
                    positiveButtonText = fragment.resources.getString(R.string.go_to_settings)
                )
            }
            // This completes setup through the navigator's own type, with no argument and no
            // analytics event, unlike code 0.
            2 -> fragment.navigator.completeSetup()
            3 -> (fragment.navigator as DradaRiaActivity).authFlowScreenNavigator.showCreatePin()
            else -> (fragment.navigator as DradaRiaActivity).startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }
    }
}
