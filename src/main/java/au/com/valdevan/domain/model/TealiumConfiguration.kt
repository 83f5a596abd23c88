/*
 * Serializable Tealium settings: target environment, profile, account and datasource, switches for
 * screen-view and tap tracking, and sets of allowed tap and link-click event names.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TealiumConfiguration(
    val environmentName: String,
    val profileName: String,
    val account: String,
    val datasource: String,
    val screenViewsEnabled: Boolean,
    val tapEventsEnabled: Boolean,
    val allowedTapEvents: Set<String>,
    val allowedLinkClickEvents: Set<String>
)
