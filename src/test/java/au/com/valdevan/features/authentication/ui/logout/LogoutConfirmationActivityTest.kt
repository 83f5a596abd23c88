package au.com.valdevan.features.authentication.ui.logout

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ResultDataBinding
import au.com.valdevan.features.authentication.ui.AuthActivity
import au.com.valdevan.features.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FundServerRule

/** The account menu's log out item starts this screen; with no one signed in it offers to log in. */
@RunWith(RobolectricTestRunner::class)
class LogoutConfirmationActivityTest {

    /** The splash loads the config from the server replacement before it chooses the next screen. */
    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    private fun open(): Pair<LogoutConfirmationActivity, app.ui.binding.AnchoredButtonsScreenBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), LogoutConfirmationActivity::class.java)
        val activity = Robolectric.buildActivity(LogoutConfirmationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        return activity to DataBindingUtil.getBinding<ResultDataBinding>(root)!!.header
    }

    @Test
    fun signedOutScreenOffersLogInAndCancelCloses() {
        val (activity, header) = open()
        assertEquals("You are logged out", header.contentBinding.titleView.text.toString())
        assertEquals("Log in", header.anchoredButtons.binding.filledButton.text.toString())
        // The second button shares the account menu's log out row title (2132017996) and closes the screen.
        assertEquals("Log out", header.anchoredButtons.binding.tonalButton.text.toString())
        header.anchoredButtons.binding.tonalButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** Log in restarts through the splash, whose init sequence sends a signed-out member to the sign-in screen. */
    @Test
    fun logInGoesThroughTheSplashToSignIn() {
        val (activity, header) = open()
        header.anchoredButtons.binding.filledButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val splashIntent = shadowOf(activity).nextStartedActivity
        assertEquals(SplashScreen::class.java.name, splashIntent.component!!.className)
        val splash = Robolectric.buildActivity(SplashScreen::class.java, splashIntent).setup().get()
        fund.await("the sign-in screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
