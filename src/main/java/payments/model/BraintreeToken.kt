package payments.model

import kotlinx.serialization.Serializable

/**
 * Only nonce is required; absent optional fields decode as null.
 */
@Serializable
public data class BraintreeToken(
    val nonce: String,
    val humanIdentifier: String? = null,
    val method: String? = null,
)
