package payments.model

import kotlinx.serialization.KSerializer

// Serializer of MakePaymentApiResponse under the name that its companion uses.
object MakePaymentApiResponseSerializer : KSerializer<MakePaymentApiResponse> by MakePaymentApiResponse.serializer()
