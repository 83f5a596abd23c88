/*
 * Carries the page name for one analytics tracking event.
 */
package app.directdebit2

data class TrackAnalytics(
    val pageName: String,
)
