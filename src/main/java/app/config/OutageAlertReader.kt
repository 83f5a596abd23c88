/*
 * Reads the outage alert from the stored config and tells whether its level is an all-services
 * outage.
 */
package app.config

import au.com.valdevan.domain.model.ConfigResponse

class OutageAlertReader(private val configProvider: ConfigDataProvider) {
    fun findAlert(): ConfigResponse.Data.Config.Notifications.Alert? {
        val config = configProvider.getConfig()
        return config?.notifications?.alert
    }

    fun isAllServicesOutage(): Boolean {
        // A missing config or alert gives null here, which compares unequal, so the result is
        // false.
        return findAlert()?.level == ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE
    }
}
