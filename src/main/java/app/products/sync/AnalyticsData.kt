/*
 * Bundles an event name with the identity count and token version for analytics.
 */
package app.products.sync

data class AnalyticsData(
    @JvmField val analyticsKeys: String,
    @JvmField val identityCount: Int,
    @JvmField val tokenVersion: Int
)
