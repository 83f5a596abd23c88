/*
 * Wraps one nested Endpoint object read from the endpoints key.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgrEndpoint(
    val endpoints: Endpoint
) {
    /**
     * Each property reads the JSON key named in its SerialName annotation, and that value may be
     * null.
     */
    @Serializable
    data class Endpoint(
        @SerialName("get_agrInfo")
        val agrDetail: String?,
        @SerialName("get_agrIncomeRanges")
        val incomeRanges: String?,
        @SerialName("get_agrNewPremium")
        val premiumInfo: String?,
        @SerialName("put_updateRebateTier")
        val putRebateTier: String?
    )
}
