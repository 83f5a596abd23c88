package app.memberdetail

import au.com.valdevan.domain.model.alert.AlertType

/**
 * Only info alerts fit here, because type is fixed to AlertType.Info.
 */
data class AlertMessage(
    val message: String,
    val type: AlertType.Info,
) {
    // The title is never set, so it always prints as null
    override fun toString() = "Message(title=null, message=$message, type=$type)"
}
