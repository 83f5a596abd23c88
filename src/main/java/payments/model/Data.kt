package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

/**
 * The paymentRates key is required but may be null; each entry decodes through
 * PaymentFrequencyRateSerializer.
 */
@Serializable
data class Data(
    val paymentRates: List<PaymentFrequencyRate2>?
) {
    companion object {
        // Indexed by element position: paymentRates (index 0) is a list of rates.
        internal val serializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(PaymentFrequencyRateSerializer))
    }
}
