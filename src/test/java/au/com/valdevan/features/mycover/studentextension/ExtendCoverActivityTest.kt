package au.com.valdevan.features.mycover.studentextension

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cover screen's extend button opens the extension with the deep link's dates (the student
 * extension flag on): the form takes the dates, and with no quote endpoint the quote ends on the
 * unavailable result.
 */
@RunWith(RobolectricTestRunner::class)
class ExtendCoverActivityTest {

    @Test
    fun deepLinkDatesAndNoQuoteEndpointShowTheUnavailableResult() {
        val app = RuntimeEnvironment.getApplication()
        // The merged manifest's startup provider initialises WorkManager (Braintree's client needs it); this manifest has none.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        app.getSharedPreferences("commons", 0).edit().putBoolean("student_extension", true).commit()
        val intent = Intent(app, ExtendCoverActivity::class.java)
            .putExtra("actionDataKey", """{"starting":"2026-01-31","ending":"2026-06-30"}""")
        val activity = Robolectric.buildActivity(ExtendCoverActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The start-up and the event collector run in LaunchedEffects; the quote fails on another thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.extendCoverResultScreenFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The form stays on the back stack under its entry's id, with its view model.
        val form = host.childFragmentManager.findFragmentByTag(host.navController.getBackStackEntry(R.id.extendCoverFragment).id) as ExtendCoverFragment
        val state = ViewModelProvider(form)[ExtendCoverViewModel::class.java].state.value
        assertEquals("01 Jul 2026", DateFormatter.formatDate(state.endDate))
        assertEquals(R.id.extendCoverResultScreenFragment, host.navController.currentDestination?.id)
        shadowOf(Looper.getMainLooper()).idle()
        val result = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertTrue(texts(result).toString(), texts(result).contains(activity.getString(R.string.extend_cover_payment_unavailable_title)))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
