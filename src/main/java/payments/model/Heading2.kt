package payments.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class Heading2(
    val fields: Fields,
) {
    // Decoding constructor of HeadingSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, fields: Fields?) : this(
        fields = kotlin.run { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, HeadingSerializer.descriptor); fields!! },
    )

    /**
     * Prints the name Heading, not Heading2, when rendered as text.
     */
    override fun toString(): String = "Heading(fields=$fields)"
}
