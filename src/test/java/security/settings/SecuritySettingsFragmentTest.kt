/*
 * Reaches the security settings the way a member does. MainActivity navigates to the account
 * graph, its AccountFragment handles SecurityOption, and the intent that this starts builds
 * SecurityActivity. The tests then check the settings fragment's preference list and the PIN-lock
 * choice, and that the toolbar's navigation button ends the activity.
 */
package security.settings

import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import app.account.menu.SecurityOption
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.security.ui.SecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu's Security item opens the injected settings; choosing PIN lock with no PIN stored starts the PIN setup. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsFragmentTest {

    /** Opens the settings from the account menu's Security item, as the menu starts them. */
    private fun openSecurity(): SecurityActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.account_nav_graph)
        // Idling lets the navigation commit, so the account fragment becomes the host's primary
        // navigation fragment.
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host is found as the first fragment that has child fragments, not by its id.
        val host = main.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        (host.childFragmentManager.primaryNavigationFragment as AccountFragment).handleEvent(SecurityOption.INSTANCE)
        // SecurityActivity is built from the intent that MainActivity recorded as started, so it
        // gets whatever extras the menu put there.
        val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return security
    }

    @Test
    fun securityItemOpensTheSettingsAndPinLockStartsPinSetup() {
        val security = openSecurity()
        val fragment = security.supportFragmentManager.fragments.single() as SecuritySettingsFragment
        // Six list items are expected; a non-null analytics shows that injection ran.
        assertTrue(fragment.analytics != null && fragment.listView.adapter!!.itemCount == 6)
        fragment.findPreference<Preference>("loginOptionPin")!!.performClick()
        val next = shadowOf(security).nextStartedActivity
        assertEquals(DradaRiaActivity::class.java.name, next.component!!.className)
        // The PIN setup is started with isChangingLoginMode set to true, and the settings finish
        // themselves once it starts.
        assertTrue(next.getBooleanExtra("isChangingLoginMode", false) && security.isFinishing)
    }

    /** The toolbar's back closes the settings. */
    @Test
    fun toolbarBackClosesTheSettings() {
        val security = openSecurity()
        val toolbar = security.findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(security.isFinishing)
    }
}
