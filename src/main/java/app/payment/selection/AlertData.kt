/*
 * Holds one alert's type with an optional message and title; toString prints them under the label
 * Alert.
 */
package app.payment.selection

import au.com.valdevan.domain.model.alert.AlertType

data class AlertData(
    val type: AlertType,
    val message: String?,
    val title: String?
) {
    override fun toString(): String = "Alert(type=$type, message=$message, title=$title)"
}
