/*
 * Holds process-wide API settings in mutable singleton fields that keep built-in defaults until
 * loadConfig reads the app's default preferences file, the file PreferenceManager uses, and
 * sanitizes the slice, version and identifier strings it finds there.
 */
package app.benefits.header

import android.content.Context
import app.ui2.sanitize
import timber.log.Timber

object AppConfig {
    var apiIdentifier = "androidMemberApp"
    var apiVersion = "14.11.1".split("-")[0]
    var configSlice: String? = null
    var bffSlice: String? = null

    fun loadConfig(context: Context) {
        val sp = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        sanitize(sp.getString("service_discovery_url", null))
        bffSlice = sp.getString("bff_slice", null)?.let { sanitize(it) }
        configSlice = sp.getString("config_slice", null)?.let { sanitize(it) }
        // A missing version keeps the current value, while a missing identifier resets to the
        // literal default.
        apiVersion = sp.getString("api_app_version", null)?.let { sanitize(it) } ?: apiVersion
        apiIdentifier = sp.getString("api_app_identifier", null)?.let { sanitize(it) } ?: "androidMemberApp"
        sp.getString("hicaps_sw1_suffix", "90")
        sp.getString("hicaps_sw2_suffix", "00")
        Timber.tag("debug_auth").d("Loading config data")
    }

    val brand = "acme"
}
