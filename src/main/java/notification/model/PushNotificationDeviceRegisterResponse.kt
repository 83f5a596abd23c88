/*
 * Wraps one required data field, encoded by PushNotificationDeviceRegisterResponseSerializer.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDeviceRegisterResponseSerializer::class)
data class PushNotificationDeviceRegisterResponse(
    val data: PushNotificationDeviceRegisterResponseData,
) {
    companion object
}
