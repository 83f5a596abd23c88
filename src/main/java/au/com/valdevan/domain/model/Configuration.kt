/*
 * Serializable holder of one required ConfigEndpoints value under the endpoints key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Configuration(
    val endpoints: ConfigEndpoints
)
