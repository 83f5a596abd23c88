package payments.model

import kotlinx.serialization.KSerializer

// Serializer of CreditCard under the name that its companion uses.
object CreditCardSerializer : KSerializer<CreditCard> by CreditCard.serializer()
