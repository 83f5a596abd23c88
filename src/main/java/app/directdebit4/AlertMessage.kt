package app.directdebit4

import au.com.valdevan.domain.model.alert.AlertType

/**
 * Generated equals covers all three fields, so the custom hashCode stays consistent with it.
 */
data class AlertMessage(
  val type: AlertType,
  val title: String,
  val message: String
) {
  // Hash and text follow the title, message, type order
  override fun hashCode(): Int =
    (title.hashCode() * 31 + message.hashCode()) * 31 + type.hashCode()

  override fun toString(): String =
    "Message(title=$title, message=$message, type=$type)"
}
