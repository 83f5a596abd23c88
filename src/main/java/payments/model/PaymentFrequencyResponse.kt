package payments.model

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
        // 0x17 (23) is bits 0, 1, 2 and 4; bit 3, footnotes, is left out. E.g. seen 0x17 passes
        // with footnotes null, while 0x0F throws since bit 4 is clear.
        if ((seen and 0x17) != 0x17) {
            throwMissingFieldException(seen, 23, PaymentFrequencyResponseSerializer.descriptor)
        }
    }
}
