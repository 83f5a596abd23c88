package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * Only nonce is required; absent optional fields decode as null.
 */
@Serializable
public data class BraintreeToken(
    val nonce: String,
    val humanIdentifier: String? = null,
    val method: String? = null,
) {
    // Decoding constructor of BraintreeTokenSerializer, in the argument order it calls: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(nonce: String?, seen: Int, humanIdentifier: String?, method: String?) : this(
        nonce = kotlin.run { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, BraintreeTokenSerializer.descriptor); nonce!! },
        humanIdentifier = if ((seen and 2) == 0) null else humanIdentifier,
        method = if ((seen and 4) == 0) null else method,
    )
}
