/*
 * Serializable analytics settings: the Tealium configuration is required, while the AppsFlyer
 * settings may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsConfig(
    val tealium: TealiumConfiguration,
    val appsFlyer: AppsFlyerConfig?)
