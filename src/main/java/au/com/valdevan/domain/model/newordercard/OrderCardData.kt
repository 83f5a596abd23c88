/*
 * Serializable holder of three optional strings: icon, heading and description.
 */
package au.com.valdevan.domain.model.newordercard

import kotlinx.serialization.Serializable

@Serializable
data class OrderCardData(
    val icon: String?,
    val heading: String?,
    val description: String?,
)
