/*
 * Describes a kotlinx.serialization config response and exposes only the first config in its list.
 * ConfigResponse.config copies Data.config, which is taken from configs when Data is built; later
 * entries are decoded but can't be reached through these properties.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConfigResponse(
    private val data: Data
) {
    val config: Data.Config? = data.config

    @Serializable
    class Data(private val configs: List<Config>) {
        /**
         * getOrNull(0) gives null for an empty list, so configs = [] yields config = null rather
         * than an exception.
         */
        val config: Config? = configs.getOrNull(0)

        @Serializable
        data class Config(
            val id: String,
            val productCode: String?,
            val configType: ConfigType?,
            val configCode: String?,
            val configKey: String?,
            val value: String?,
            val name: String?,
            val updateConfiguration: UpdateConfiguration?,
            val usabilla: Usabilla?,
        ) {
            /*
            Rules for prompting the user to update the app.
            releasedForDays - a number of days.
            forAlertType - the kind of alert shown to the user, serialized as "force" or "option".
            */
            @Serializable
            data class UpdateConfiguration(
                val rules: Rules
            ) {
                /**
                 * Both fields are non-null with no defaults, so a rules object missing either key
                 * fails to decode.
                 */
                @Serializable
                data class Rules(
                    val releasedForDays: Int,
                    val forAlertType: AlertType
                ) {
                    @Serializable
                    enum class AlertType {
                        @SerialName("force")
                        Force,

                        @SerialName("option")
                        Option
                    }
                }
            }

            @Serializable
            data class Usabilla(val appId: String?, val feedbackFormId: String?)
        }
    }
}
