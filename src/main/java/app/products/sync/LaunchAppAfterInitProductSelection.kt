/*
 * State event asking for app launch after the initial product selection, carrying its analytics
 * data.
 */
package app.products.sync

data class LaunchAppAfterInitProductSelection(@JvmField val analyticsData: AnalyticsData) : ProductsEvent
