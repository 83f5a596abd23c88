/*
 * Serializable wrapper around one required PushNotifications value; @Keep stops code shrinking
 * from removing it.
 */
package au.com.valdevan.domain.model.preference

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AllPreferences(val pushNotifications: PushNotifications)
