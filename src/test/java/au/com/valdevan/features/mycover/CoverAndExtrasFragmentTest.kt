/*
 * Launches MainActivity with a view intent carrying the cover deep link and checks that navigation
 * lands on the cover-and-extras destination. It then reads that screen's data-bound layout for the
 * toolbar title and the action button's visibility. The activity is built with setup(), and the
 * main looper is drained so the link's navigation has run before the nav controller and fragment
 * are read.
 */
package au.com.valdevan.features.mycover

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.CoverExtrasBinding2
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cover link opens the My Cover screen (the main graph's cover tab); with no cover loaded it shows its title and no extend button. */
@RunWith(RobolectricTestRunner::class)
class CoverAndExtrasFragmentTest {

    @Test
    fun coverLinkOpensMyCover() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/cover"))).setup().get()
        // Navigation from the link is posted to the main looper; without draining it,
        // currentDestination could still be the graph's start.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.coverAndExtrasFragment, activity.navController.currentDestination!!.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        // The primary navigation fragment of the host's child manager is the screen on top; the
        // cast fails the test if another screen is shown.
        val screen = host.childFragmentManager.primaryNavigationFragment as CoverAndExtrasFragment
        val binding = DataBindingUtil.getBinding<CoverExtrasBinding2>(screen.requireView())!!
        assertEquals(activity.getString(R.string.my_cover), binding.mToolbar.title)
        assertEquals(View.GONE, binding.mActionButton.visibility)
    }
}
