/*
 * Serializable holder of one nullable marketing flag, so null stays distinct from false.
 */
package au.com.valdevan.domain.model.preference

import kotlinx.serialization.Serializable

@Serializable
data class PushNotifications(val marketing: Boolean?)
