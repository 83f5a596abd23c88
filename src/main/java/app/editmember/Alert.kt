/*
 * Holds an error alert whose text form always reports a null title.
 */
package app.editmember

import au.com.valdevan.domain.model.alert.AlertType

data class Alert(val message: String?, val type: AlertType.Error) {

    override fun toString(): String = "Alert(title=null, message=$message, type=$type)"
}
