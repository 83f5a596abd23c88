/*
 * Holds the push-notification preferences as one serializable object, and the androidx @Keep
 * annotation keeps code shrinking from removing it.
 */
package au.com.valdevan.core.data.model.preference

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.preference.PushNotifications

@Keep
@Serializable
data class AllPreferences(
    val pushNotifications: PushNotifications
)
