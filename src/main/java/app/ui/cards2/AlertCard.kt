/*
 * Holds one alert's title and body text, a severity string and up to two optional actions.
 */
package app.ui.cards2

import au.com.valdevan.domain.model.ActionV2

data class AlertCard(
    val title: String,
    val body: String,
    val severity: String,
    val action: ActionV2?,
    val secondaryAction: ActionV2?,
)
