/*
 * Holds a Boolean and four strings, all required, encoded by
 * PushNotificationDeviceRequestSerializer.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDeviceRequestSerializer::class)
data class PushNotificationDeviceRequest(
    val dst: Boolean,
    val deviceToken: String,
    val hwid: String,
    val deviceId: String,
    val timeZone: String,
) {
    companion object
}
