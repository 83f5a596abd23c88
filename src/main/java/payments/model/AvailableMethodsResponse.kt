package payments.model

import au.com.valdevan.domain.model.Footnote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

@Serializable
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
    /** Parses [currentPaymentDate] as a UTC "yyyy-MM-dd" date, or returns null when it is absent. */
    public fun parseCurrentPaymentDate(): Date? =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).also {
            // Without the UTC zone the parse would yield midnight in the device's zone, so the
            // same date string could give different instants on different devices.
            it.timeZone = TimeZone.getTimeZone("UTC")
        }.parse(currentPaymentDate ?: return null)
}
