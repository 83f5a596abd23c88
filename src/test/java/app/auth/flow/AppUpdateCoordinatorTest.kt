/*
 * Drives the coordinator's flexible check against Play Core's fake update manager, with a stored
 * config that sets releasedForDays to 3. A staleness of 2 days leaves the state at the alternate
 * instance. A staleness of 3 days yields FlexibleUpdateAvailable, with a listener registered on
 * the data source. The test then walks the fake through acceptance and download, after which the
 * state is the no-op instance and the source marks the update downloaded. One manager and one
 * source serve the whole test, so each step builds on the fake's state from the step before.
 */
package app.auth.flow

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.config.ConfigDataProvider
import app.config.UpdateAlertTypeReader
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In-app update: the flexible flow waits for the configured release age, then finishes once the download completes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateCoordinatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val manager = FakeAppUpdateManager(context)
    private val source = AppUpdateDataSource(manager)

    private fun coordinator(): AppUpdateCoordinator {
        // releasedForDays 3 is the age threshold the staleness values below are checked against.
        val config = """{"auth":{"domain":"d","clientID":"c","redirectUri":"r","audience":"a","responseType":"code",
            "scope":"s","logoutRedirectUri":"l","maximumAllowedPinRetryAttempts":3,"endpoints":{"logout":"/out"},
            "biometricSessionExpirationTime":5},"featureToggles":{},
            "products":{"switchingPermitted":false,"endpoints":{"get_memberProducts":"/p"}},
            "capabilities":{"endpoints":{"get_capabilities":"/c"}},
            "analytics":{"tealium":{"environmentName":"e","profileName":"p","account":"a","datasource":"d"}},
            "notifications":{},"retry":{"maxRetry":1,"minTimeToError":2,"messaging":[]},"refreshIntervals":{"config":60},
            "updateConfiguration":{"rules":{"releasedForDays":3,"forAlertType":"option"}}}"""
        val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)
        // commit stores the config synchronously before the coordinator is built on it.
        prefs.edit().putString("new-config-data-key", config).commit()
        val provider = ConfigDataProvider(prefs, prefs, Json { explicitNulls = false })
        return AppUpdateCoordinator(source, UpdateAlertTypeReader(provider))
    }

    private fun AppUpdateCoordinator.check(): Any? {
        // Unconfined runs checkFlexibleUpdate on this thread until it first suspends; idling then
        // delivers the fake's task results, so the state is settled when read.
        CoroutineScope(Dispatchers.Unconfined).launch { checkFlexibleUpdate() }
        shadowOf(Looper.getMainLooper()).idle()
        return updateStateReadOnly.value
    }

    @Test
    fun flexibleUpdateWaitsForReleaseAgeAndEndsWhenDownloaded() {
        val coordinator = coordinator()
        // Flexible update available at version code 2; staleness 2 is one day below the threshold
        // of 3.
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        manager.setClientVersionStalenessDays(2)
        assertSame(DefaultSources.alternateInstance, coordinator.check())

        // Staleness now equals releasedForDays, so the check reports the update and starts
        // listening.
        manager.setClientVersionStalenessDays(3)
        val state = coordinator.check() as FlexibleUpdateAvailable
        assertTrue(source.flexibleInProgress && source.isListenerRegistered)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The fake only takes the accept and download steps below once an update flow has been
        // started with the info the check returned.
        manager.startUpdateFlowForResult(state.updateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 1002)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        // Idling delivers the install state changes to the registered listener, which ends the
        // flow on the coordinator.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(NoOpSource.noOpInstance, coordinator.updateStateReadOnly.value)
        assertTrue(source.updateDownloaded && !source.flexibleInProgress)
    }
}
