/*
 * Tests CampaignBase through a small subclass that only counts fetchRemote calls. The last refresh
 * time is kept in shared preferences under the key passed to scheduleRefresh. An Unconfined scope
 * makes launched work start at once on the test thread, so counts and job references can be
 * checked right after each call.
 */
package app.refresh

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The refreshable service: an unforced refresh fetches only once its interval has passed, and one job runs at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignBaseTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)

    /**
     * Counting fetchRemote calls is enough to see whether scheduleRefresh decided to fetch.
     */
    private class Service(scope: CoroutineScope, prefs: android.content.SharedPreferences) : CampaignBase(scope, prefs) {
        var fetches = 0
        override fun fetchRemote() { fetches++ }
    }

    @Test
    fun unforcedRefreshWaitsForTheIntervalFromTheFirstRun() {
        val service = Service(CoroutineScope(Dispatchers.Unconfined), prefs)
        // The first unforced call, with no time stored under the key, fetches nothing.
        service.scheduleRefresh("t", 60_000L, "last_time_refresh_test", false)
        assertEquals(0, service.fetches)
        // Backdating the stored time by 120 s, twice the 60 s interval, makes the next unforced
        // call due.
        prefs.edit().putLong("last_time_refresh_test", System.currentTimeMillis() - 120_000L).commit()
        service.scheduleRefresh("t", 60_000L, "last_time_refresh_test", false)
        assertEquals(1, service.fetches)
    }

    @Test
    fun aSecondLaunchWhileTheJobRunsStartsNothing() {
        val service = Service(CoroutineScope(Dispatchers.Unconfined), prefs)
        val gate = CompletableDeferred<Unit>()
        var runs = 0
        // The block suspends on gate, so the first job is still active when the second launch is
        // tried.
        service.launchJob { runs++; gate.await() }
        val first = service.job
        // This launch is ignored: job stays the same instance and runs stays 1.
        service.launchJob { runs++ }
        assertSame(first, service.job)
        assertEquals(1, runs)
        // Completing the gate lets the first job finish instead of staying suspended after the
        // test.
        gate.complete(Unit)
    }
}
