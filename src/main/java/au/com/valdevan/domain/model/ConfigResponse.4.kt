package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse(
    private val data: Data
) {
    @Serializable
    class Data(val config: Config) {

        @Serializable
        class Config(private val analytics: Analytics) {

            @Serializable
            data class Analytics(val tealium: Tealium, val appsFlyer: AppsFlyer?) {
                @Serializable
                data class Tealium(
                    val environmentName: String,
                    val profileName: String,
                    val account: String,
                    val datasource: String
                )

                @Serializable
                data class AppsFlyer(val apiKey: String?)
            }
        }
    }
}
