package app.hops2

import au.com.valdevan.features.apphops.ui.AppHopsActivity

/**
 * Builds the app hops view model through the activity's request factory from the intent's
 * destination url and whether it bypasses the hand-off portal.
 */
object AppHopsViewModelFactory {
    fun create(activity: AppHopsActivity): AppHopsViewModel = activity.requestFactory.newRequest(
        activity.intent.getStringExtra("app_hops_uri"),
        activity.intent.getBooleanExtra("app_hops_bypass_portal_url", false),
    )
}
