package payments.model

import kotlinx.serialization.KSerializer

// Serializer of PaymentFrequency under the name that its companion uses.
object PaymentFrequencySerializer : KSerializer<PaymentFrequency> by PaymentFrequency.serializer() {
    @JvmField
    val instance = this
}
