/*
 * Robolectric tests that reach the payment settings screen through MainActivity's navigation.
 * openSettings navigates to the account graph and passes the payment settings item to
 * AccountFragment. The shared helper shown() idles the main looper and then returns the current
 * destination of the nav host, so each step's navigation has committed before it is read.
 */
package au.com.valdevan.features.payments

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.account.menu.PaymentSettingsItem
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account menu's payment settings item opens the screen; with no payment details it shows its error state. */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsFragmentTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        // The host is the first top-level fragment that has child fragments. first throws if there
        // is none.
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        // The current destination. The !! fails if nothing has been navigated to yet.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun openSettings(): PaymentSettingsFragment {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(PaymentSettingsItem.INSTANCE)
        // The cast doubles as a check: it throws if the item did not open PaymentSettingsFragment.
        return shown() as PaymentSettingsFragment
    }

    @Test
    fun paymentSettingsItemOpensTheScreenInItsErrorState() {
        val view = openSettings().requireView()
        // Idling again lets the screen settle into its state before the visibilities are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.errorText)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress)!!.visibility)
        assertTrue(view.findViewById<View>(R.id.selriNiaSection)!!.visibility == View.GONE && view.findViewById<View>(R.id.alertView)!!.visibility == View.GONE)
    }

    /** The toolbar shows the screen's title and a back arrow, which goes back up to the account menu. */
    @Test
    fun toolbarBackGoesUpToTheAccountMenu() {
        val toolbar = openSettings().requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals(activity.getString(R.string.payments_settings_title), toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton && it.isShown }.performClick()
        // shown() idles first, so the up navigation started by the click has completed.
        assertTrue(shown() is AccountFragment)
    }
}
