package payments.model

import kotlinx.serialization.KSerializer

// Serializer of Paypal under the name that its companion uses.
object PaypalSerializer : KSerializer<Paypal> by Paypal.serializer()
