/*
 * Serializable endpoint strings: get_config must be present, get_capabilities may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigEndpoints(
    val get_config: String,
    val get_capabilities: String?
)
