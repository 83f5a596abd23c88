package au.com.valdevan.domain.model

import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.alert.AlertType

/**
 * Arguments are positional, so keep them in Alert's constructor order.
 */
fun ClaimDetailResponse.AlertItem.mapToAlert(): Alert =
    Alert(id, action, title, description, AlertType.Companion.valueOf(severity))
