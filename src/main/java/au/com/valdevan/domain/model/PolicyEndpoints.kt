/*
 * Holds one nullable endpoint string per operation as a value type that kotlinx.serialization can
 * encode and decode.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/**
 * With no default values, each key must be present in the input under default Json settings,
 * though its value may be null.
 */
@Serializable
data class PolicyEndpoints(
    val get_contact: String?,
    val get_contact_default: String?,
    val get_student_extension_quote: String?,
    val get_policy: String?,
    val get_policies: String?,
    val update_contactInfo: String?,
    val post_validateAddress: String?,
    val get_validateAbn: String?,
    val put_gstEntitlement: String?,
    val get_ralteFen: String?,
    val get_hospitalProductInfo: String?,
    val get_extrasProductInfo: String?
)
