package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

/*
 * Members used here that are declared elsewhere in this class:
 *   class Endpoints
 *   enum class PaymentMethod
 */
@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities,
) {

    @Serializable
    data class Capabilities(
        val payments: Payments,
    ) {

        @Serializable
        data class Payments(
            val endpoints: Endpoints,
        ) {

            /**
             * Missing frequency or date flags decode as false; every other field has no default,
             * so a response lacking one fails to decode.
             */
            @Serializable
            data class DirectDebit(
                val minAccountNumberLength: Int,
                val maxAccountNumberLength: Int,
                val paymentFrequencyEnabled: Boolean = false,
                val paymentDateEnabled: Boolean = false,
                val paymentMethods: List<PaymentMethod>,
                val endpoints: Endpoints,
            )
        }
    }
}
