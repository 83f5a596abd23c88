/*
 * Holds the deregistration result flag; PushNotificationDeviceDeregisterResponseDataSerializer
 * reads and writes it.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDeviceDeregisterResponseDataSerializer::class)
data class PushNotificationDeviceDeregisterResponseData(
    val deviceDeregistered: Boolean,
)
