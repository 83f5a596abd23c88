package app.callbacks

import app.pririmex.PririmexComponents

/**
 * The account menu's feedback intercept, run once the feedback project is initialised (kind 11,
 * its only kind with a caller): the intercept's targeting properties are set, then the intercept is
 * evaluated with [onResult] as its callback. The out-listed grab-bag app/ui/callbacks/ActionLambda
 * holds the same code as its kind 11 (same arguments); here it reads the Tealium visitor and session
 * from the components' analytics tracker and the default fields from their fields reader, the
 * members these classes hold.
 */
class DeferredCallback(
    val components: PririmexComponents,
    val interceptId: String,
    val onResult: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val pririmex = components.pririmexInitializer.pririmex
        pririmex.properties.setString("app_version", "14.11.1")
        // The Tealium IDs are set only when a tracker exists. Without one, any value set earlier stays.
        val tealium = components.analytics.tealiumTracker
        val visitorId = tealium?.visitorInfo?.visitorId
        if (visitorId != null) {
            pririmex.properties.setString("tealium_visitor_id", visitorId)
        }
        val sessionId = tealium?.session?.id?.toString()
        if (sessionId != null) {
            pririmex.properties.setString("tealium_session_id", sessionId)
        }
        // Extra fields are written after the Tealium IDs, so a field with the same key overrides them.
        components.analyticsFieldProvider.findDefaultAnalyticsFields()?.forEach {
            pririmex.properties.setString(it.key, it.value)
        }
        // All properties are set first so that the intercept is evaluated against them.
        pririmex.evaluateIntercept(interceptId, onResult)
    }
}
