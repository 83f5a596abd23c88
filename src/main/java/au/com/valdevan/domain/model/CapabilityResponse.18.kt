package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {
    @Serializable
    class Capabilities {
        @Serializable
        class Payments(
            private val braintree: Braintree?,
            private val endpoints: Endpoints?
        ) {
            /**
             * Nullable fields have no defaults, so each key must still be present in the JSON;
             * only an explicit null is accepted.
             */
            @Serializable
            data class Braintree(
                val clientTokenKey: String?,
                val endpoints: Endpoints
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_clientToken") val getClientToken: String?
                )
            }

            @Serializable
            data class SelriNia(
                val endpoints: Endpoints
            ) {

                @Serializable
                data class Endpoints(
                    @SerialName("get_selriNiaInfo") val getSelriNiaInfo: String?,
                    @SerialName("post_selriNiaInfo") val postSelriNiaInfo: String?
                )
            }

        }
    }
}
