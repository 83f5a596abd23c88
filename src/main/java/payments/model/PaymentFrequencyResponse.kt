/*
 * Holds a payment frequency reply: the frequency, an updated Premium, the available dates,
 * optional footnotes and TermsAndConditions. Its decoding constructor treats footnotes as the only
 * optional key.
 */
package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

import au.com.valdevan.domain.model.Footnote
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentFrequencyResponseSerializer::class)
data class PaymentFrequencyResponse(
    val paymentFrequency: String,
    val updatedPremium: Premium,
    val availableDates: List<String>,
    val footnotes: List<Footnote>? = null,
    val termsAndConditions: TermsAndConditions,
) {
    // Decoding constructor: every field but footnotes is required; absent footnotes become null
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        paymentFrequency: String,
        updatedPremium: Premium,
        availableDates: List<String>,
        footnotes: List<Footnote>?,
        termsAndConditions: TermsAndConditions,
    ) : this(
        paymentFrequency,
        updatedPremium,
        availableDates,
        if ((seen and 8) == 0) null else footnotes,
        termsAndConditions,
    ) {
        // 0x17 is 23, which sets bits 0, 1, 2 and 4 and skips footnotes' bit 3. For example, seen
        // = 0x0F gives 0x07, so a missing termsAndConditions throws, while seen = 0x17 passes with
        // footnotes set to null.
        if ((seen and 0x17) != 0x17) {
            throwMissingFieldException(seen, 23, PaymentFrequencyResponseSerializer.descriptor)
        }
    }

    /**
     * Because this is a companion property, the array is built once with the class.
     */
    companion object {
        // Indexed by element position: availableDates (2) and footnotes (3) are lists.
        internal val serializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ListSerializer(String.serializer()), ListSerializer(Footnote.serializer()), null)
    }
}
