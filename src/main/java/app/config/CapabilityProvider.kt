/*
 * Loads capabilities from a JSON string in shared preferences and parses them on first use. It
 * keeps the result in memory so later reads skip parsing. The four other preference stores are
 * never read here; clearCache wipes them along with the memory cache.
 */
package app.config

import android.content.SharedPreferences

import au.com.valdevan.domain.model.CapabilityResponse

import kotlinx.serialization.json.Json

import timber.log.Timber

class CapabilityProvider(
    val sharedPreferences: SharedPreferences,
    val json: Json,
    val iconsPrefs: SharedPreferences,
    val lightColoursPrefs: SharedPreferences,
    val nightColoursPrefs: SharedPreferences,
    val illustrationPrefs: SharedPreferences,
) {
    /**
     * Volatile so that a value parsed on one thread is seen by others; with no lock, two threads
     * can still both parse.
     */
    @Volatile
    var cachedCapabilities: CapabilityResponse.Capabilities? = null

    fun clearCache() {
        cachedCapabilities = null
        // The capability JSON under its own key is not cleared, so the next getCapabilities call
        // parses it again.
        iconsPrefs.edit().clear().apply()
        lightColoursPrefs.edit().clear().apply()
        nightColoursPrefs.edit().clear().apply()
        illustrationPrefs.edit().clear().apply()
    }

    /** The direct debit account number's length bounds; 0 while no capabilities are stored. */
    val minCardNoLength: Int get() = getCapabilities()?.payments?.directDebit?.minAccountNumberLength ?: 0
    val maxCardNoLength: Int get() = getCapabilities()?.payments?.directDebit?.maxAccountNumberLength ?: 0

    fun getCapabilities(): CapabilityResponse.Capabilities? {
        // A failed parse leaves the cache null, so every later call tries the parse again.
        return cachedCapabilities?.let { return it }
            ?: run {
                val jsonText = sharedPreferences.getString("capability_data_key", null)
                jsonText?.let {
                    try {
                        cachedCapabilities =
                            json.decodeFromString(
                                CapabilityResponse.Capabilities.serializer(),
                                jsonText,
                            )
                        cachedCapabilities
                    } catch (e: Exception) {
                        Timber.e(e, "Error parsing json text to capability.")
                        null
                    }
                }
            }
    }
}
