/*
 * Holds one alert's title, body text and info-level type.
 */
package app.selrinia

import au.com.valdevan.domain.model.alert.AlertType

data class Message(
    val title: String,
    val message: String,
    val type: AlertType.Info
)
