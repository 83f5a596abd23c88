/*
 * Decodes card-order endpoint strings, all nullable; post_order_card uses its own name as JSON
 * key, the others use their SerialName keys.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderCardEndpoints(
    val post_order_card : String?,
    @SerialName("get_address_confirmation_content")
    val selmeZo: String?,
    @SerialName("order_card")
    val orderCard: String?,
)
