/*
 * Reads the app config as JSON from shared preferences, decodes it on first use and caches the
 * result in a volatile field. getConfig is the one path to that value, and loadLocalConfig
 * delegates to it.
 */
package app.config

import android.content.SharedPreferences

import au.com.valdevan.domain.model.ConfigResponse

import kotlinx.serialization.json.Json

import timber.log.Timber

class ConfigDataProvider(
    internal val sharedPreferences: SharedPreferences,
    debugPrefs: SharedPreferences,
    internal val json: Json,
) {
    @Volatile
    internal var cachedConfig: ConfigResponse.Data.Config? = null

    /** The locally stored config; the same as [getConfig]. */
    fun loadLocalConfig(): ConfigResponse.Data.Config? = getConfig()

    fun getConfig(): ConfigResponse.Data.Config? {
        // Once a value is cached, the stored JSON is not read again until cachedConfig is reset,
        // so later edits to that preference go unseen.
        return cachedConfig?.let { return it }
            ?: run {
                val jsonText = sharedPreferences.getString("new-config-data-key", null)
                jsonText?.let {
                    try {
                        cachedConfig =
                            json.decodeFromString(ConfigResponse.Data.Config.serializer(), jsonText)
                        cachedConfig
                    } catch (e: Exception) {
                        Timber.e(e, "Error parsing json text to config.")
                        null
                    }
                }
            }
    }
}
