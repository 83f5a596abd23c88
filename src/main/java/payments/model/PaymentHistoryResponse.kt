package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PaymentHistoryResponseSerializer::class)
data class PaymentHistoryResponse(val data: PaymentHistoryData?){

    companion object {

        // Used by the serializer; seen holds one bit per decoded field and "data" is required.
        @OptIn(InternalSerializationApi::class)
        internal operator fun invoke(seen: Int, data: PaymentHistoryData?): PaymentHistoryResponse {
            // data may be null, but its key must be present: seen = 0 throws, and seen = 1 builds
            // the response.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, PaymentHistoryResponseSerializer.descriptor)
            }
            return PaymentHistoryResponse(data)
        }
    }
}
