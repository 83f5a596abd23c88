/*
 * Serializable set of three nullable endpoint strings, whose property names double as serialized
 * keys.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationEndpoints(
    val register_device: String?,
    val deregister_device: String?,
    val push_notification_opened: String?
)
