package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities
) {
    @Serializable
    data class Capabilities(
        val payments: Payments?
    ) {
        @Serializable
        data class Payments(
            val oneOffPayment: OneOffPayment,
            val endpoints: Endpoints?
        ) {
            /**
             * Serial names keep the JSON keys' underscore form, so renaming these properties
             * leaves the wire keys unchanged.
             */
            @Serializable
            data class Endpoints(
                @SerialName("post_studentInArrearsPayments")
                val postStudentInArrearsPayments: String?
            )

            @Serializable
            data class OneOffPayment(
                val minimumPaymentAmount: Float,
                val maximumPaymentAmount: Float,
                val endpoints: Endpoints?
            ) {
                /**
                 * Distinct from Payments.Endpoints despite the shared name; it holds only the
                 * one-off payment URLs.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("post_oneOffPayment")
                    val postOneOffPayment: String?,
                    @SerialName("post_oneOffPaymentV2")
                    val postOneOffPaymentV2: String?
                )
            }
        }
    }
}
