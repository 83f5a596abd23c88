package payments.model

import kotlinx.serialization.KSerializer

// Serializer of PaymentInfo under the name that its companion uses.
object PaymentInfoSerializer : KSerializer<PaymentInfo> by PaymentInfo.serializer()
