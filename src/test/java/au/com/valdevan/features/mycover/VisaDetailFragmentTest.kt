package au.com.valdevan.features.mycover

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import app.di.VisaDetailFragmentArgs
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cover tab opens the visa details by the deep link's directions; the screen decodes its details and goes back up. */
@RunWith(RobolectricTestRunner::class)
class VisaDetailFragmentTest {

    @Test
    fun coverTabOpensVisaDetailsAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateWithDirections(R.id.my_cover_nav_graph, VisaDetailFragmentArgs("""{"title":"Visa","blocks":[{"fields":[{"displayName":"Type","displayValue":"500"}]}]}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as VisaDetailFragment
        assertTrue(fragment.view is ComposeView)
        fragment.navigate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coverAndExtrasFragment, activity.navController.currentDestination?.id)
    }
}
