package app.selrinia

import au.com.valdevan.domain.model.alert.AlertType

/** A notice shown above the PayID form, such as a disclaimer's heading and body. */
data class AlertMessage(val title: String, val message: String, val type: AlertType)
