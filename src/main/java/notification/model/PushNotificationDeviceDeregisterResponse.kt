/*
 * Wraps one required data field, encoded by PushNotificationDeviceDeregisterResponseSerializer.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDeviceDeregisterResponseSerializer::class)
data class PushNotificationDeviceDeregisterResponse(
    val data: PushNotificationDeviceDeregisterResponseData,
) {
    companion object
}
