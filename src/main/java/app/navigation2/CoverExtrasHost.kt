package app.navigation2

import au.com.valdevan.common.AnalyticsScreen

/** A host activity of the cover and extras screens that starts call actions for them. */
interface CoverExtrasHost {
    fun startCallAction(actionString: String, screen: AnalyticsScreen?)
}
