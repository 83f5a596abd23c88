/*
 * Serializable wrapper that holds one NotificationEndpoints value under the field endpoints.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsService(val endpoints: NotificationEndpoints)
