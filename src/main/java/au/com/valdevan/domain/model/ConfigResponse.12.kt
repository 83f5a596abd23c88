package au.com.valdevan.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val data: Data? = null
) {

    @Serializable
    data class Data(
        @SerialName("_configurations")
        val config: Config? = null
    ) {

        /**
         * notifications has no default, so a config object lacking it fails to decode; being
         * private, it is readable only inside Config.
         */
        @Serializable
        data class Config(
            private val notifications: Notifications
        ) {

            @Serializable
            data class Notifications(
                val alert: Alert?
            ) {

                @Serializable
                @Parcelize
                data class Alert(
                    val title : String,
                    val details: String,
                    val level: AlertLevel? = null,
                ) : Parcelable {
                    @Serializable
                    enum class AlertLevel {
                        /**
                         * Only these strings are matched in JSON; constant names can change
                         * freely.
                         */
                        @SerialName("allServicesOutage")
                        ALL_SERVICES_OUTAGE,

                        @SerialName("serviceOutage")
                        SERVICE_OUTAGE
                    }
                }
            }
        }
    }
}
