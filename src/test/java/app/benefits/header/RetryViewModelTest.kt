/*
 * Runs retryWithBackoff on an object subclass of the view model built on config from an empty
 * preferences file. It counts calls to the block and to the failure callback.
 */
package app.benefits.header

import android.content.Context
import app.config.ConfigDataProvider
import app.config.RetryConfigReader
import app.resource.AndroidResources
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RetryViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("retry-test", Context.MODE_PRIVATE)
    private val viewModel = object : RetryViewModel(
        AndroidResources(app), RetryConfigReader(ConfigDataProvider(prefs, prefs, Json))
    ) {}

    @Test
    fun retriesUntilTheBlockSucceedsAndThenStops() = runBlocking {
        var calls = 0
        var failures = 0
        // Calls 1 and 2 throw and call 3 returns, so the failure callback counts 2 and no fourth
        // call is made.
        viewModel.retryWithBackoff(3, 1L, 4L, 2.0, { if (++calls < 3) throw IllegalStateException() }, { failures++ })
        assertEquals(3, calls)
        assertEquals(2, failures)
    }

    @Test
    fun theLastAttemptsFailureReachesTheCaller() = runBlocking {
        var calls = 0
        try {
            // With 2 as the first argument the block still runs 3 times, and the last exception
            // reaches the caller unchanged while the failure callback is null.
            viewModel.retryWithBackoff(2, 1L, 4L, 2.0, { calls++; throw IllegalStateException("down") }, null)
            fail("the last failure is rethrown")
        } catch (e: IllegalStateException) {
            assertEquals("down", e.message)
        }
        assertEquals(3, calls)
    }
}
