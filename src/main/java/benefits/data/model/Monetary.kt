/*
 * Serializable holder of annual, paid and remaining amounts, each optional.
 */
package benefits.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Monetary(
    val annual: Float?,
    val paid: Float?,
    val remaining: Float?
)
