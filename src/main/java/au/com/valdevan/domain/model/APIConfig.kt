/*
 * Serializable wrapper whose single data field holds a DataConfig payload.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class APIConfig(val data: DataConfig)
