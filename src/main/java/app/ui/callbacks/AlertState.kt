/*
 * An error alert's message and type, plus whether it offers an action.
 */
package app.ui.callbacks

import au.com.valdevan.domain.model.alert.AlertType

data class AlertState(
    val message: String,
    val type: AlertType.Error,
    val isActionable: Boolean,
) {
    override fun toString(): String =
        "Alert(title=null, message=$message, type=$type, isActionable=$isActionable)"
}
