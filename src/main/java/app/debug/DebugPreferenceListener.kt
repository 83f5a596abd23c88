/*
 * Dispatches debug-menu preference clicks and changes by a caseIndex fixed when the listener is
 * built, so one class serves many preferences. Click cases open test screens, log a test
 * exception, clear network or auth caches, post a sample notification, refresh a token, reset
 * Usabilla data, or clear stored premium and config keys. Change cases toggle feature overrides,
 * leak detection and two outage alerts. Many cases set the fragment's reloadConfigOnStop flag, and
 * both callbacks return true for every index.
 */
package app.debug

import app.auth.flow.FeatureFlag
import androidx.core.app.NotificationManagerCompat
import app.image.editPreferences
import au.com.valdevan.features.apphops.ui.AppHopsActivity
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity
import au.com.valdevan.features.debug.DebugMenuActivity
import au.com.valdevan.features.debug.analytics.TealiumTraceActivity
import au.com.valdevan.features.main.MainActivity
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import com.usabilla.sdk.ixrarex.Usabilla
import feedback.UsabillaEventQueue
import kotlinx.coroutines.launch
import navigation.replaceFragment
import androidx.preference.Preference.OnPreferenceChangeListener as PreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener as PreferenceClickListener
import timber.log.Timber

/**
 * Indexes 8 and 11 to 14 are matched only in onPreferenceChange; on a click they fall to that
 * method's else branch. Likewise, click indexes reaching onPreferenceChange fall to its else
 * branch.
 */
internal class DebugPreferenceListener(
    private val fragment: DebugSettingsFragment,
    private val caseIndex: Int,
) : PreferenceClickListener, PreferenceChangeListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (caseIndex) {
            0 -> {
                fragment.startActivity(Intent(fragment.requireContext(), TealiumTraceActivity::class.java))
            }
            1 -> {
                val context = fragment.requireActivity()
                val intent = Intent(context, AppHopsActivity::class.java)
                // Points AppHops at a bundled test page and sets the portal bypass extra.
                intent.putExtra("app_hops_uri", "file:///android_asset/AppHopsV3Test.html")
                intent.putExtra("app_hops_bypass_portal_url", true)
                fragment.startActivity(intent)
            }
            2 -> {
                // Throwing and catching at once gives Timber a real exception with a stack trace
                // to log, without crashing the app.
                try {
                    throw DebugTestException("This is a test exception")
                } catch (e: DebugTestException) {
                    Timber.Forest.e(e, e.message)
                    Toast.makeText(fragment.requireContext(), "Exception thrown", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                fragment.preferenceManagerHelper.clearNetworkCache()
                Toast.makeText(fragment.requireContext(), "Network Cache deleted", Toast.LENGTH_SHORT).show()
                fragment.reloadConfigOnStop = true
            }
            4 -> {
                // Preferences are reset first, then auth data is cleared and logout is reported.
                fragment.preferenceManagerHelper.resetAll()
                fragment.authentication.clearData()
                fragment.authentication.logoutSuccess()
                Toast.makeText(fragment.requireContext(), "Auth Cache deleted", Toast.LENGTH_SHORT).show()
                fragment.reloadConfigOnStop = true
            }
            5 -> {
                val intent: Intent
                val pendingIntent: PendingIntent?
                val timestamp = System.currentTimeMillis() / 1000
                val objectId = "objectId"
                val requestId = "requestId"
                // Builds an intent shaped like a notification tap, with fixed object and request
                // ids and the notification flag set.
                intent = Intent(fragment.requireContext(), MainActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse("uri")
                intent.putExtra("notification", true)
                intent.putExtra("object_id", objectId)
                intent.putExtra("request_id", requestId)
                intent.putExtra("received_at", timestamp)
                // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this
                // request code, so each tap carries a fresh received_at; FLAG_IMMUTABLE stops
                // receivers from altering it.
                pendingIntent = PendingIntent.getActivity(fragment.requireContext(), 693933066, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                val builder: Notification.Builder =
                    Notification.Builder(fragment.requireContext(), "general")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("title")
                        .setContentText("content")
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                val accountNavigationHandler = NotificationManagerCompat.from(fragment.requireContext())
                accountNavigationHandler.notify(
                    null,
                    (System.currentTimeMillis() % Integer.MAX_VALUE).toInt(),
                    builder.build(),
                )
            }
            6 -> {
                // RefreshTokenJob is built and invoked in the fragment's lifecycleScope, so it is
                // cancelled if the fragment is destroyed.
                fragment.lifecycleScope.launch { RefreshTokenJob(fragment)() }
            }
            7 -> {
                val context = fragment.requireContext()
                // The Usabilla reset is only attempted once the access repository reports ready;
                // otherwise a toast says nothing was reset.
                if (fragment.kaosAccessRepository.ready) {
                    Usabilla.also { usabilla ->
                        usabilla.removeCachedForms()
                        usabilla.resetCampaignData(context, fragment.kaosAccessRepository)
                    }
                } else {
                    Toast.makeText(context, "Usabilla not initialized. Reset not performed", Toast.LENGTH_LONG).show()
                }
            }
            // Clears the stored premium result in the commons preferences, then sets the reload
            // flag.
            9 -> fragment.requireContext().editPreferences("commons") {
                agrPremiumResult = null
            }.also { fragment.reloadConfigOnStop = true }
            10 -> {
                Toast.makeText(fragment.requireContext(), "Config Reset Completed", Toast.LENGTH_SHORT).show()
                // commit = true writes synchronously, so the keys are gone before the fragment is
                // replaced below.
                fragment.debugSharedPreferences.edit(commit = true) {
                    remove("select_service_discovery_url")
                    remove("service_discovery_url")
                    remove("bff_slice")
                    remove("config_slice")
                    remove("api_app_version")
                    remove("hicaps_sw1_suffix")
                    remove("hicaps_sw2_suffix")
                    remove("api_app_identifier")
                }
                fragment.reloadConfigOnStop = true
                // A fresh DebugSettingsFragment rebuilds the screen from the cleared values; the
                // host must be a DebugMenuActivity or the cast throws.
                replaceFragment(fragment.requireActivity() as DebugMenuActivity, DebugSettingsFragment())
            }
            else -> {
                // Any click index not matched above opens the bundled Nibby test page.
                val context: Context? = fragment.context

                val resources: Resources? = context?.resources
                // Adjacent launch only happens when resources exist and the tablet flag is false;
                // with no context it stays false.
                val launchAdjacent: Boolean =
                    resources != null && !resources.getBoolean(R.bool.debug_nibby_is_tablet)

                val intent: Intent
                val flags: Int
                flags =
                    if (launchAdjacent) {
                        // FLAG_ACTIVITY_LAUNCH_ADJACENT only takes effect in multi-window mode and
                        // is paired with NEW_TASK.
                        Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT or Intent.FLAG_ACTIVITY_NEW_TASK
                    } else {
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                intent = Intent(fragment.requireContext(), NibbyActivity::class.java)
                intent.putExtra("nibby_uri", Uri.parse("file:///android_asset/NibbyTest.html"))
                intent.addFlags(flags)
                fragment.startActivity(intent)
            }
        }
        return true
    }

    override fun onPreferenceChange(
        preference: Preference,
        serializable: Any,
    ): Boolean {
        // serializable is the new value; every case but 8 casts it to Boolean, so a non-Boolean
        // value throws ClassCastException.
        when (caseIndex) {
            8 -> fragment.reloadConfigOnStop = true
            11 -> {
                val isChecked = serializable as Boolean
                // Sets every feature switch first, then stores the override flag only when the
                // toggles are writable.
                fragment.setAllFeatureSwitches(isChecked)
                val featureToggles = fragment.featureToggles
                if (featureToggles.isWritable) {
                    featureToggles.sharedPreferences.edit(commit = true) {
                        putBoolean(FeatureFlag.OVERRIDE_API_TOGGLES.sharedPrefKey, isChecked)
                    }
                }
                // Reads the override back instead of trusting isChecked, since the write may have
                // been skipped; when on, dependent switches get the inverse of stored
                // enable_all_features, which defaults to false.
                val overrideEnabled = fragment.featureToggles.isOverrideApiTogglesEnabled()
                if (overrideEnabled) {
                    fragment.updateDependentSwitches(!fragment.featureToggles.sharedPreferences.getBoolean("enable_all_features", false))
                }
            }
            12 -> {
                val isChecked = serializable as Boolean
                fragment.debugSharedPreferences.edit(commit = true) { putBoolean("enable_memory_leak_detection", isChecked) }
                // Throws if the application has not been set yet
                fragment.application
            }
            13 -> {
                val isChecked = serializable as Boolean
                // Dependent switches get the inverse of the new value; the flag is stored only
                // when toggles are writable and the override is on.
                fragment.updateDependentSwitches(!isChecked)
                val featureToggles = fragment.featureToggles
                if (featureToggles.isWritable && featureToggles.isOverrideApiTogglesEnabled()) {
                    featureToggles.sharedPreferences.edit(commit = true) { putBoolean("enable_all_features", isChecked) }
                }
                fragment.reloadConfigOnStop = true
            }
            14 -> {
                val isChecked = serializable as Boolean
                // Turning this alert on unchecks the all-services switch; turning it off leaves
                // that switch alone.
                if (isChecked) {
                    (fragment.allServicesOutageAlertPreference.value as SwitchPreference?)?.setChecked(false)
                }
                (fragment.debugSharedPreferences).edit { putBoolean("serviceOutageAlert", isChecked) }
            }
            else -> {
                // Any change index not listed handles the all-services alert, mirroring case 14
                // the other way round.
                val isChecked = serializable as Boolean
                if (isChecked) {
                    (fragment.serviceOutageAlertPreference.value as SwitchPreference?)?.setChecked(false)
                }
                (fragment.debugSharedPreferences).edit { putBoolean("allServicesOutageAlert", isChecked) }
            }
        }
        return true
    }
}
