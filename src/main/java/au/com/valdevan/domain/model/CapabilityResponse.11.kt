package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {

    @Serializable
    class Capabilities(private val gst: Gst) {

        @Serializable
        data class Gst(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(
                @SerialName("get_validateAbn") val getValidateAbn: String?,
                @SerialName("put_gstEntitlement") val putGstEntitlement: String?
            )
        }

        @Serializable
        data class HealthScreen(
            val cacheDurationDays: Long,
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(@SerialName("get_healthScreen") val getHealthScreen: String?)
        }

        @Serializable
        data class SettlementSummary(val endpoints: Endpoints) {
            @Serializable
            data class Endpoints(@SerialName("get_settlementSummary") val getSettlementSummary: String?)
        }
    }
}
