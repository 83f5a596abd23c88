package au.com.valdevan.features.account.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account tab: MainActivity opens the account menu, with its fields injected. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @Test
    fun accountTabOpensTheInjectedMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(R.id.account_nav_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        val fragment: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(fragment is AccountFragment)
        fragment as AccountFragment
        assertTrue(fragment.accountNavigationHandler.service != null)
        assertTrue(fragment.view != null)
    }
}
