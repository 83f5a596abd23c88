/*
 * Wraps an OrderCardEndpoints decoded from the serialized field endpoints, which is non-nullable.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Card(
    @SerialName("endpoints")
    val endpoints: OrderCardEndpoints,
)
