/*
 * Serializable response that wraps a nested data object holding one flag for whether the device
 * was registered.
 */
package au.com.valdevan.domain.model.pushnotification

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationDeviceRegisterResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val deviceRegistered: Boolean,
    )
}
