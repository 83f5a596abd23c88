/*
 * Starts AuthActivity in two steps to see its navigation graph before and after the login mode
 * arrives. After create and start, with pending transactions flushed, the host sits on
 * blankFragment with one BlankFragment whose view is a ComposeView; finishing the lifecycle and
 * draining the main looper then leaves ClassicLoginFragment as the primary navigation fragment.
 */
package au.com.valdevan.common.widget

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.authentication.ui.classiclogin.ClassicLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AuthActivity's graph starts on the blank screen, which gives way to the sign-in once the login mode is posted. */
@RunWith(RobolectricTestRunner::class)
class BlankFragmentTest {

    @Test
    fun authStartsBlankThenShowsTheSignIn() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).create().start()
        val activity = controller.get()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        // Without this flush the start destination's fragment may not be attached yet when the
        // list is read.
        host.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.blankFragment, host.navController.currentDestination!!.id)
        val blank = host.childFragmentManager.fragments
        assertTrue(blank.single() is BlankFragment && blank.single().view is ComposeView)
        controller.postCreate(null).resume().visible()
        // Idling the main looper runs the posted work that moves the graph on from the blank
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is ClassicLoginFragment)
    }
}
