/*
 * Serializable payload carrying a single non-null string, the requesting contact ID.
 */
package au.com.valdevan.domain.model.newordercard

import kotlinx.serialization.Serializable

@Serializable
data class OrderCardRequest(
    val requestingContactId: String
)
