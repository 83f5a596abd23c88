/*
 * Registers the tracker on the application, then drives two activities through their lifecycles.
 * It checks the order of the pending list and that a destroyed activity leaves it. A second init
 * on the same application throws IllegalArgumentException.
 */
package app.benefits.header

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tracker analytics reads the top activity from: the last resumed live activity, registered once. */
@RunWith(RobolectricTestRunner::class)
class PendingRequestsTest {

    @Test
    fun keepsTheLastResumedActivityLastAndDropsDestroyedOnes() {
        val tracker = PendingRequests()
        tracker.init(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Pausing and resuming first moves it after second, so the list ends with the most
        // recently resumed activity.
        first.pause().resume()
        assertEquals(listOf(second.get(), first.get()), tracker.pending)
        first.pause().stop().destroy()
        assertEquals(listOf(second.get()), tracker.pending)
        assertTrue(runCatching { tracker.init(RuntimeEnvironment.getApplication()) }.exceptionOrNull() is IllegalArgumentException)
    }
}
