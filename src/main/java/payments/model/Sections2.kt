/*
 * Holds two payment method sections that must appear in input but may be null; the decoding
 * constructor throws a missing-field error against SectionsSerializer's descriptor unless both
 * seen bits are set, so seen 1 fails.
 */
package payments.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class Sections2(
    val selriNia: PaymentMethodSection?,
    val directDebit: PaymentMethodSection?
) {
    // Decoding constructor of SectionsSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, selriNia: PaymentMethodSection?, directDebit: PaymentMethodSection?) : this(
        selriNia = kotlin.run { if ((seen and 3) != 3) throwMissingFieldException(seen, 3, SectionsSerializer.descriptor); selriNia },
        directDebit = directDebit,
    )

    /**
     * Prints the name Sections, not Sections2.
     */
    override fun toString(): String =
        "Sections(selriNia=$selriNia, directDebit=$directDebit)"
}
