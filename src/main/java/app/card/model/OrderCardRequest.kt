/*
 * Serializable request that holds only the id of the requesting contact.
 */
package app.card.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.card.data.model.OrderCardRequest")
data class OrderCardRequest(
    val requestingContactId: String,
)
