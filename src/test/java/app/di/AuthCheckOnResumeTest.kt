/*
 * Calls the process lifecycle observer's onResume directly and drains the main looper so the check
 * it starts runs. It then compares the commons userForceLockKey flag before and after.
 */
package app.di

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import au.com.valdevan.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The process resuming runs the lock check: signed out, the start's force-lock flag is cleared. */
@RunWith(RobolectricTestRunner::class)
class AuthCheckOnResumeTest {

    @Test
    fun resumeSignedOutClearsForceLock() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val commons = app.getSharedPreferences("commons", Context.MODE_PRIVATE)
        val atStart = commons.getBoolean("userForceLockKey", false)
        app.lifecycleObserver.onResume(ProcessLifecycleOwner.get())
        // The test reads the flag only after idling the main looper, because the check finishes
        // there.
        shadowOf(Looper.getMainLooper()).idle()
        // The after-read defaults to true, so a removed key also fails: the flag must be stored as
        // false.
        assertEquals(listOf(true, false), listOf(atStart, commons.getBoolean("userForceLockKey", true)))
    }
}
