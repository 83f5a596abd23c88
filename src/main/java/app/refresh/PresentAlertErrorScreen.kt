/*
 * Carries the outage alert that AlertRefresher sends for display.
 */
package app.refresh

import au.com.valdevan.domain.model.ConfigResponse

data class PresentAlertErrorScreen(
    @JvmField val alert: ConfigResponse.Data.Config.Notifications.Alert
) : AlertAction
