/*
 * Holds one serializable flag that reports whether the preferences were updated.
 */
package au.com.valdevan.domain.model.preference

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePreferencesResult(
    val updated: Boolean,
)
