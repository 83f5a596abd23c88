/*
 * Serializable payment frequency values in which amount defaults to 0 and may be left out of
 * input.
 */
package au.com.valdevan.features.payments.ui.v1

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PaymentFrequencyRate(
    val frequency: String?,
    val frequencyDisplay: String?,
    val amount: Float = 0F,
    val amountDisplay: String?
)
