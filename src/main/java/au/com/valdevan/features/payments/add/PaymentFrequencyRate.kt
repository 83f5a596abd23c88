/*
 * Serializable payment frequency and amount, each raw with a display string; amount defaults to 0.
 */
package au.com.valdevan.features.payments.add

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PaymentFrequencyRate(
    val frequency: String?,
    val frequencyDisplay: String?,
    val amount: Float = 0f,
    val amountDisplay: String?
)
