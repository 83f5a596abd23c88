package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
        val capabilities: Capabilities?
) {

    @Serializable
    data class Capabilities(
            val rewards : Rewards?
    ) {
        /**
         * Only refreshCatchUrl is non-nullable, so a JSON null there fails decoding the whole
         * response.
         */
        @Serializable
        data class Rewards(
                val portalUrl: String?,
                val refreshCatchUrl: String,
                val endpoints: Endpoints?
        ) {
            /**
             * SerialName maps the service key get_rewardsSession onto this property.
             */
            @Serializable
            data class Endpoints(
                    @SerialName("get_rewardsSession")
                    val getRewardsSession: String?
            )
        }
    }
}
