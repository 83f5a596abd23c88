/*
 * Holds three strings and an Int, all required, encoded by PushNotificationOpenedEventSerializer.
 */
package notification.model

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationOpenedEventSerializer::class)
data class PushNotificationOpenedEvent(
    val objectId: String,
    val value: Int,
    val deviceId: String,
    val requestId: String,
) {
    companion object
}
