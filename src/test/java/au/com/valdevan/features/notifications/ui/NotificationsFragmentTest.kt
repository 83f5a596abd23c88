/*
 * Launches MainActivity with an ACTION_VIEW intent for the notifications URI and lets the main
 * looper run the routing. It then checks that the nav host shows NotificationsFragment, and that
 * its binding holds the opt-in title and button label taken from string resources.
 */
package au.com.valdevan.features.notifications.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications link, as MainActivity receives it: DeepLinkRouter opens the notifications screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @Test
    fun notificationsLinkOpensTheNotificationsScreen() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/home/notifications"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Idling runs the routing and navigation queued during setup, so the nav host shows its
        // destination.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
        // The screen's binding is expected to be a PaymentSummaryBinding. Any other type makes the
        // cast throw.
        val binding = screen.binding as app.ui.binding.PaymentSummaryBinding
        assertEquals(activity.getString(R.string.notifications_optin_title), binding.titleView.text.toString())
        assertEquals(activity.getString(R.string.whats_new_button), binding.okFab.text.toString())
    }
}
