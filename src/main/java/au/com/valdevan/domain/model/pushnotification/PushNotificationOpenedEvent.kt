package au.com.valdevan.domain.model.pushnotification

import kotlinx.serialization.Serializable

/**
 * Represents the data of a push notification opened event.
 */
@Serializable
data class PushNotificationOpenedEvent(
    val objectId: String,
    val value: Int,
    val deviceId: String,
    val requestId: String,
)
