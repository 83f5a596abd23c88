/*
 * Serializable model wrapping a nested endpoints object for preferences.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Preferences(
    val endpoints: PreferencesEndpoints
) {
    @Serializable
    data class PreferencesEndpoints(
        val all_preferences: String?,
    )
}
