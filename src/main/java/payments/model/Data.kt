package payments.model

import kotlinx.serialization.Serializable

/**
 * The paymentRates key is required but may be null; each entry decodes through
 * PaymentFrequencyRateSerializer.
 */
@Serializable
data class Data(
    val paymentRates: List<PaymentFrequencyRate2>?
)
