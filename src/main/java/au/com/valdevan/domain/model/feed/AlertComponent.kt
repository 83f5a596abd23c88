/*
 * Derives display values from a list of alerts.
 */
package au.com.valdevan.domain.model.feed

import au.com.valdevan.domain.model.alert.Alert

data class AlertComponent(
    val alerts: List<Alert>
) {
    val alertCount: String
        get() = alerts.size.toString()

    /**
     * Throws when alerts is empty, so callers need at least one alert.
     */
    val firstAlert: Alert
        get() = alerts[0]

    val showAllAlertsButton: Boolean
        get() = alerts.size > 1
}
