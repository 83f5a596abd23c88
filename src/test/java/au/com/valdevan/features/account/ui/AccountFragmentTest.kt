package au.com.valdevan.features.account.ui

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.account.menu.MemberDetailsItem
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account tab of MainActivity: its menu, injected, and the member details screen it opens. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun accountTabOpensTheInjectedMenu() {
        activity.navController.navigate(R.id.account_nav_graph)
        val fragment = shown() as AccountFragment
        assertTrue(fragment.accountNavigationHandler.service != null)
        assertTrue(fragment.view != null)
    }

    @Test
    fun memberDetailsItemOpensTheMemberDetailScreen() {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(MemberDetailsItem.INSTANCE)
        val fragment = shown()
        assertTrue(fragment is MemberDetailFragment)
        assertTrue((fragment as MemberDetailFragment).analytics != null && fragment.view is ComposeView)
    }
}
