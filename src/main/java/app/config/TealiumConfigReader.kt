/*
 * Returns the stored config's Tealium settings, or null when the config or its analytics section
 * is missing.
 */
package app.config

import au.com.valdevan.domain.model.ConfigResponse

class TealiumConfigReader(val localDataHandler: ConfigDataProvider) {
    fun findTealium(): ConfigResponse.Data.Config.Analytics.Tealium? {
        val config = localDataHandler.getConfig()
        return config?.analytics?.tealium
    }
}
