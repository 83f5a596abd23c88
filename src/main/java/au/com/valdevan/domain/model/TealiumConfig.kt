package au.com.valdevan.domain.model

/**
 * Tealium analytics configuration.
 *
 * @property environmentName The Tealium environment name.
 * @property profileName The Tealium profile name.
 * @property account The Tealium account.
 * @property datasource The Tealium data source.
 * @property screenViewsEnabled True if screen view events are enabled.
 * @property tapEventsEnabled True if tap events are enabled.
 * @property allowedTapEvents The set of allowed tap events.
 * @property allowedLinkClickEvents The set of allowed link click events.
 */
data class TealiumConfig(
    val environmentName: String,
    val profileName: String,
    val account: String,
    val datasource: String,
    val screenViewsEnabled: Boolean,
    val tapEventsEnabled: Boolean,
    val allowedTapEvents: Set<String>,
    val allowedLinkClickEvents: Set<String>
)
