/*
 * Carries the page name of a pending screen view.
 */
package app.features.agrdetails

data class TrackAnalytics(
    val pageName: String,
)
