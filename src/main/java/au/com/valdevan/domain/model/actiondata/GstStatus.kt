/*
 * Serializable holder for an optional GST entitlement flag that stays null when absent.
 */
package au.com.valdevan.domain.model.actiondata

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GstStatus(
    val gstEntitlementStatus: Boolean? = null
)
