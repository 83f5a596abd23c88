package payments.model

import kotlinx.serialization.KSerializer

// Serializer of BraintreeCreditCard under the name that its callers use.
object PaymentDataBraintreeCreditCardSerializer : KSerializer<BraintreeCreditCard> by BraintreeCreditCard.serializer() {
    @JvmField
    val instance = this
}
