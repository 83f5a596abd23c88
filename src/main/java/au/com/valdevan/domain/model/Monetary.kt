/*
 * Serializable annual, paid and remaining amounts, any of which may be null.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Monetary(
    val annual: Float?,
    val paid: Float?,
    val remaining: Float?,
)
