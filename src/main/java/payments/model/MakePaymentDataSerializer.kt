package payments.model

import kotlinx.serialization.KSerializer

// Serializer of MakePaymentData under the name that its companion uses.
object MakePaymentDataSerializer : KSerializer<MakePaymentData> by MakePaymentData.serializer()
