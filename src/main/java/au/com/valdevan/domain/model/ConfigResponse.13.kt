package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse {
    /**
     * config is private, as are products and capabilities in Config, so deserialization fills them
     * but outside code cannot read them.
     */
    @Serializable
    data class Data(
        private val config: Config
    ) {
        @Serializable
        data class Config(
            private val products: Products,
            private val capabilities: Capabilities
        ) {
            @Serializable
            data class Products(
                val switchingPermitted: Boolean,
                val endpoints: Endpoints
            ) {
                /**
                 * JSON keys are get_memberProducts and get_memberProductsV3. The V3 endpoint may
                 * be null, but getMemberProducts must be a string.
                 */
                @Serializable
                data class Endpoints(
                    @SerialName("get_memberProducts") val getMemberProducts: String,
                    @SerialName("get_memberProductsV3") val getMemberProductsV3: String?
                )
            }

            @Serializable
            data class RefreshIntervals(
                val config: Long,
                val capabilities: Long?,
            )
        }
    }
}
