/*
 * Opens the configured Kaos access URL from a debug preference: caseIndex 0 shows it in a Custom
 * Tab, and any other index loads it in AppHopsActivity with the portal bypass extra. Every click
 * returns true, so it counts as handled.
 */
package app.debug

import androidx.browser.customtabs.CustomTabsIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.res.Resources
import androidx.preference.Preference
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import androidx.preference.Preference.OnPreferenceClickListener as PreferenceClickListener

internal class KaosLinkClickHandler(private val fragment: DebugSettingsFragment, private val kaosAccess: ConfigResponse.Data.Config.KaosAccess, private val caseIndex: Int) : PreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (caseIndex) {
            0 -> CustomTabsIntent.Builder().build().launchUrl(fragment.requireContext(), Uri.parse(kaosAccess.url))
            else -> {
                val context: Context? = fragment.context
                val resources: Resources? = context?.resources
                // Same rule as the Nibby launch in DebugPreferenceListener: adjacent only when
                // resources exist and the tablet flag is false.
                val launchAdjacent: Boolean = resources != null && !resources.getBoolean(R.bool.debug_nibby_is_tablet)
                val intent: Intent
                val flags =
                    if (launchAdjacent) {
                        Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT or Intent.FLAG_ACTIVITY_NEW_TASK
                    } else {
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                intent = Intent(fragment.requireContext(), AppHopsActivity::class.java)
                // The URL string from config is passed as is, unlike the bundled asset used by
                // DebugPreferenceListener.
                intent.putExtra("app_hops_uri", kaosAccess.url)
                intent.putExtra("app_hops_bypass_portal_url", true)
                intent.addFlags(flags)
                fragment.startActivity(intent)
            }
        }
        return true
    }
}
