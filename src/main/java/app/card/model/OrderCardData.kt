/*
 * Serializable order-card content with an icon, heading and description, any of which may be null.
 */
package app.card.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.card.data.model.OrderCardData")
data class OrderCardData(
    val icon: String?,
    val heading: String?,
    val description: String?,
)
