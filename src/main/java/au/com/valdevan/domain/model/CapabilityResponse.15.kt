package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CapabilityResponse(private val capabilities: Capabilities) {
    @Serializable
    class Capabilities(private val notifications: Notifications) {
        @Serializable
        data class Notifications(
            val endpoints: Endpoints
        ) {
            @Serializable
            data class Endpoints(
                @SerialName("register_device") val registerDevice: String?,
                @SerialName("deregister_device") val deregisterDevice: String?,
                @SerialName("push_notification_opened") val pushNotificationOpened: String?
            )
        }
    }
}
