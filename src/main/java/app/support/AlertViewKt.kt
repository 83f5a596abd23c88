/*
 * Copies a non-null alert's title, body, type and action onto the view; a null alert leaves it
 * untouched.
 */
@file:JvmName("AlertViewKt")

package app.support

import au.com.valdevan.common.AlertComposeView
import au.com.valdevan.domain.model.alert.Alert

fun AlertComposeView.bindAlert(alert: Alert?) {
    alert?.also {
        title = it.title
        body = it.body
        alertType = it.type
        action = it.action
    }
}
