/*
 * State event asking for app launch after a product switch, carrying its analytics data.
 */
package app.products.sync

data class LaunchAppAfterProductSwitching(@JvmField val analyticsData: AnalyticsData) : ProductsEvent
