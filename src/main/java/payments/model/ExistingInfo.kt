/*
 * Serializable holder for one required humanIdentifier string, used as PayPal.existingInfo.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable
data class ExistingInfo(
    val humanIdentifier: String
)
