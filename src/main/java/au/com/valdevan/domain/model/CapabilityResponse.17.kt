package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities,
) {

    /**
     * Fields are nullable but have no defaults, so each key must still appear, possibly as null,
     * unless the Json instance allows absent keys.
     */
    @Serializable
    data class Capabilities(
        val orderCard: OrderCard?,
        val payments: Payments?
    ) {

        @Serializable
        data class OrderCard(
            val endpoints: Endpoints
        ) {

            @Serializable
            data class Endpoints(
                @SerialName("post_orderCard")
                val postOrderCard: String?,

                @SerialName("post_orderCardV2")
                val postOrderCardV2: String?,

                @SerialName("get_selmeZoContent")
                val getSelmeZoContent: String?
            )
        }

        @Serializable
        data class Payments(
            val oneOffPayment: OneOffPayment?,
            val braintree: Braintree?,
            val directDebit: DirectDebit?,
            val selriNia: SelriNia?,
            val endpoints: Endpoints?
        )
    }
}
