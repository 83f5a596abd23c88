/*
 * Collects the policy's countdown labels on an unconfined coroutine while the main looper's clock
 * is advanced. It then checks that the flow finished, the first label it gave and the wait that
 * follows.
 */
package app.benefits.header

import android.content.Context
import android.os.Looper
import app.config.ConfigDataProvider
import app.config.RetryConfigReader
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RetryPolicyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("retry-policy-test", Context.MODE_PRIVATE)
    /**
     * Config comes from an empty preferences file, so the policy starts from its default wait of
     * 10000 ms, which the reset check below confirms.
     */
    private val policy = RetryPolicy(RetryConfigReader(ConfigDataProvider(prefs, prefs, Json)))

    @Test
    fun theCountdownLabelsTheRetryButtonEachSecondThenEndsAndDoublesTheNextWait() {
        val labels = mutableListOf<String>()
        val job = CoroutineScope(Dispatchers.Unconfined).launch { policy.countdown(app).toList(labels) }
        // Advancing 11 s of looper time lets every tick of a 10000 ms countdown fire, so the flow
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertTrue(job.isCompleted)
        // The ticker counts whole seconds left plus one: 10000 ms show as 11.
        assertEquals("Try again in 11 s", labels.first())
        // After one finished countdown the wait doubles from 10000 to 20000 ms and the timer is
        // cleared; reset brings back 10000.
        assertEquals(20000L, policy.delayMs)
        assertNull(policy.timer)
        policy.reset()
        assertEquals(10000L, policy.delayMs)
    }
}
