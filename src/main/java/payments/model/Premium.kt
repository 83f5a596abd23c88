package payments.model

import kotlinx.serialization.Serializable

/**
 * discount defaults to null, so input without a discount key still decodes.
 */
@Serializable
public data class Premium(val amount: String, val discount: Discount? = null)
