package app.products.sync

/**
 * Values attached to a launch event. The counts are read from Authentication when the event is
 * built.
 */
data class AnalyticsData(
    val analyticsKeys: String,
    val identityCount: Int,
    val tokenVersion: Int
)
