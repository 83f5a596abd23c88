/*
 * Holds one boolean status that kotlinx.serialization can encode and decode.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GstEntitlementData(val status: Boolean)
