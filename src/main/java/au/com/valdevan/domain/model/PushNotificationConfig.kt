/*
 * Serializable config holding one non-null Boolean flag with no default.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationConfig(
    val marketingPrompt: Boolean
)
