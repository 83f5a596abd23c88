package au.com.valdevan.domain.model.pushnotification

import kotlinx.serialization.Serializable

/**
 * Describes the device for the push notification service.
 */
@Serializable
data class PushNotificationDeviceRequest(
    val dst: Boolean,
    val deviceToken: String,
    val hwid: String,
    val deviceId: String,
    val timeZone: String,
)
