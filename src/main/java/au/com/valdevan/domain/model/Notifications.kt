/*
 * Serializable notification payload that carries one nullable alert.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Notifications(val alert: Alert?)
