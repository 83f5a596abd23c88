package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse {

    @Serializable
    class Capabilities(private val agr: AGR?) {
        @Serializable
        data class AGR(val wrongTierPickedLearnMoreLink: String, val write: Write?, val endpoints: Endpoints) {
            /**
             * Write has no fields, so only whether it is present or null carries meaning.
             */
            @Serializable
            data object Write

            @Serializable
            data class Endpoints(
                @SerialName("get_agrInfo") val getAgrInfo: String?,
                @SerialName("get_agrIncomeRanges") val getAgrIncomeRanges: String?,
                @SerialName("get_agrNewPremium") val getAgrNewPremium: String?,
                @SerialName("put_updateRebateTier") val putUpdateRebateTier: String?
            )
        }
    }
}
