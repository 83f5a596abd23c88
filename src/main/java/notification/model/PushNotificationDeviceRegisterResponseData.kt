/*
 * Holds the registration result flag; PushNotificationDeviceRegisterResponseDataSerializer reads
 * and writes it.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDeviceRegisterResponseDataSerializer::class)
data class PushNotificationDeviceRegisterResponseData(
    val deviceRegistered: Boolean,
)
