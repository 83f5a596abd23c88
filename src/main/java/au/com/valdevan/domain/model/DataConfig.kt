/*
 * Serializable holder that wraps a single Config under the key config.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DataConfig(
    val config: Config
)
