/*
 * Plain message data: an optional title and text, an AlertType and an optional ActionV2.
 */
package app.ui.cards2

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.alert.AlertType

data class MessageItem(
    val title: String?,
    val message: String?,
    val type: AlertType,
    val action: ActionV2?,
)
