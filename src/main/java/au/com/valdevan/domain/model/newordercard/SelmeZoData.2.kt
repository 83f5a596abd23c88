package au.com.valdevan.domain.model.newordercard

import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType

/**
 * Severity goes through AlertType's companion valueOf, and the first two Alert arguments are
 * always null.
 */
fun SelmeZoData.AlertItem.toAlert(): Alert = Alert(
    null,
    null,
    title,
    description,
    AlertType.Companion.valueOf(severity),
)
