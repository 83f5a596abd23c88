/*
 * Models the payment-methods response: a title, an optional current premium, the selected option
 * and frequency, a payment date string, lists of options and frequencies, and optional footnotes.
 * AvailableMethodsResponseSerializer builds instances through the internal seen-mask constructor.
 * parseCurrentPaymentDate converts the stored date string on demand.
 */
package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import au.com.valdevan.domain.model.Footnote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * The mask 255 covers all eight low bits, so every element must have been read, nullable ones
 * included. For example, seen = 127 leaves footnotes (bit 7) unread, so the constructor throws.
 */
@Serializable(with = AvailableMethodsResponseSerializer::class)
public data class AvailableMethodsResponse(
    val title: String,
    val currentPremium: String?,
    val selectedPaymentOption: String?,
    val paymentOptions: List<PaymentOption>,
    val selectedPaymentFrequency: String?,
    val currentPaymentDate: String?,
    val paymentFrequencies: List<PaymentFrequency>,
    val footnotes: List<Footnote>?,
) {
    // Decoding constructor of AvailableMethodsResponseSerializer: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, title: String?, currentPremium: String?, selectedPaymentOption: String?, paymentOptions: List<PaymentOption>?, selectedPaymentFrequency: String?, currentPaymentDate: String?, paymentFrequencies: List<PaymentFrequency>?, footnotes: List<Footnote>?) : this(
        title = kotlin.run { if ((seen and 255) != 255) throwMissingFieldException(seen, 255, AvailableMethodsResponseSerializer.descriptor); title!! },
        currentPremium = currentPremium,
        selectedPaymentOption = selectedPaymentOption,
        paymentOptions = paymentOptions!!,
        selectedPaymentFrequency = selectedPaymentFrequency,
        currentPaymentDate = currentPaymentDate,
        paymentFrequencies = paymentFrequencies!!,
        footnotes = footnotes,
    )

    /** Parses [currentPaymentDate] as a UTC "yyyy-MM-dd" date, or returns null when it is absent. */
    public fun parseCurrentPaymentDate(): Date? {
        // A new formatter is built on each call, so no SimpleDateFormat state is shared between
        // callers, and Locale.ROOT keeps parsing independent of the default locale. Input whose
        // start is not a yyyy-MM-dd date makes parse throw ParseException.
        return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).also {
            // Without this, the string would be read as midnight in the JVM default zone, which
            // gives a different instant in each zone.
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.parse(currentPaymentDate ?: return null)
    }

    companion object {
        // Indexed by element position: paymentOptions (3), paymentFrequencies (6) and footnotes (7) are lists.
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<KSerializer<*>?> = arrayOf(null, null, null,
            ListSerializer(PaymentOption.Companion.serializer() as KSerializer<PaymentOption>), null, null,
            ListSerializer(PaymentFrequency.serializer()), ListSerializer(Footnote.serializer()))
    }
}
