/*
 * Serializable response that wraps a nested data object holding one flag for whether the device
 * was deregistered.
 */
package au.com.valdevan.domain.model.pushnotification

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationDeviceDeregisterResponse(
    val data: Data,
) {
    @Serializable
    data class Data(
        val deviceDeregistered: Boolean,
    )
}
