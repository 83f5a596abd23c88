package payments.model

import kotlinx.serialization.Serializable

/**
 * Both fields are required; breakdown may be an empty list.
 */
@Serializable
public data class Discount(val value: String, val breakdown: List<Breakdown>)
