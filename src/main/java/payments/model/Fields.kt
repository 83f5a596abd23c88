package payments.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import au.com.valdevan.domain.model.Field
import kotlinx.serialization.Serializable

/**
 * With default Json settings, a missing header key fails decoding, but null is accepted.
 */
@Serializable
data class Fields(
    val header: Field?,
) {
    // Decoding constructor of HeadingFieldsSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, header: Field?) : this(
        header = kotlin.run { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, HeadingFieldsSerializer.descriptor); header },
    )
}
