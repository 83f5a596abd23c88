package au.com.valdevan.features.mycover

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A cover row's visa app link opens the visa details; the screen decodes its details and goes back up. */
@RunWith(RobolectricTestRunner::class)
class VisaDetailFragmentTest {

    @Test
    fun coverTabOpensVisaDetailsAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A cover row's visa action, as the cover list hands it to the router.
        val visa = Action(actionType = "AppLink", rawValue = "{app_scheme}://member/cover/visa",
            actionData = """{"title":"Visa","blocks":[{"fields":[{"displayName":"Type","displayValue":"500"}]}]}""")
        activity.deepLinkRouter.handleAction(visa, AnalyticsScreen.COVER)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as VisaDetailFragment
        assertTrue(fragment.view is ComposeView)
        fragment.navigate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coverAndExtrasFragment, activity.navController.currentDestination?.id)
    }
}
