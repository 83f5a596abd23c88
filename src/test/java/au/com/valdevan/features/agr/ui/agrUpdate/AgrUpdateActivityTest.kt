package au.com.valdevan.features.agr.ui.agrUpdate

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import au.com.valdevan.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Started as DeepLinkRouter starts it (a plain intent), the update activity resolves, is injected and hosts its navigation. */
@RunWith(RobolectricTestRunner::class)
class AgrUpdateActivityTest {

    @Test
    fun opensInjectedWithItsNavHost() {
        val app = RuntimeEnvironment.getApplication()
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        val intent = Intent(app, AgrUpdateActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val activity = Robolectric.buildActivity(AgrUpdateActivity::class.java, intent).setup().get()
        activity.activityTracker
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is NavHostFragment)
    }
}
