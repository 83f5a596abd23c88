/*
 * A notice with an optional title, typed only as a success alert.
 */
package app.payments2

import au.com.valdevan.domain.model.alert.AlertType

data class Message(
    val title: String?,
    val message: String,
    val type: AlertType.Success
)
