/*
 * Serializable response whose nested data object carries a pushNotificationOpened flag.
 */
package au.com.valdevan.domain.model.pushnotification

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationOpenedResponse(val data: Data) {
    @Serializable
    data class Data(val pushNotificationOpened: Boolean)
}
