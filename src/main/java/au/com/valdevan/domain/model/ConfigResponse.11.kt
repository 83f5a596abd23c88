package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse {
    @Serializable
    class Data {
        @Serializable
        class Config {

            @Serializable
            data class KaosAccess(
                val name: String,
                val url: String,
            )

            @Serializable
            data class LegacyGreenpass(
                val endpoints: Endpoints,
            ) {
                @Serializable
                data class Endpoints(
                    @SerialName("get_contentElement")
                    val getContentElement: String,
                )
            }
        }
    }
}
