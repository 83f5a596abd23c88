/*
 * Reads and saves the member's whole preference set through the allPreferences endpoint taken from
 * the capabilities. A missing endpoint or a null response body becomes an
 * IllegalArgumentException.
 */
package app.remote

import app.api.CacheMode
import app.config.CapabilityProvider
import app.preference.UpdatePreferencesResult
import app.remote.feed.PreferencesApi
import au.com.valdevan.core.data.model.preference.AllPreferences
import javax.inject.Inject

/**
 * Used only to name the endpoint in the error messages.
 */
private const val ALL_PREFERENCES = "allPreferences"

class PreferencesRepository @Inject constructor(
    private val service: PreferencesApi,
    private val capabilityProvider: CapabilityProvider
) {

    suspend fun fetchAllPreferences(): AllPreferences {
        val capabilities = capabilityProvider.getCapabilities()
        val url = capabilities?.preferences?.endpoints?.allPreferences
            ?: throw IllegalArgumentException("$ALL_PREFERENCES endpoint is missing")
        // The NO_CACHE mode value is passed with each read. A response without data throws instead
        // of returning an empty set.
        return service.getPreferences(url, CacheMode.NO_CACHE.value).data
            ?: throw IllegalArgumentException("$ALL_PREFERENCES data is null")
    }

    /**
     * Sends the whole set to the same endpoint the read uses, and fetches the capabilities again
     * on each call.
     */
    suspend fun updatePreferences(preferences: AllPreferences): UpdatePreferencesResult {
        val capabilities = capabilityProvider.getCapabilities()
        val url = capabilities?.preferences?.endpoints?.allPreferences
            ?: throw IllegalArgumentException("$ALL_PREFERENCES endpoint is missing")
        return service.savePreferences(url, preferences).data
            ?: throw IllegalArgumentException("updatePreferences API result is null")
    }
}
