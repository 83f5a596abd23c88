package payments.model

import kotlinx.serialization.Serializable

/**
 * value is kept as text here and is never parsed as a number.
 */
@Serializable
public data class Breakdown(
    val description: String,
    val value: String,
)
