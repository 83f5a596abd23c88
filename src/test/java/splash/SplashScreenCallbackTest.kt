package splash

import android.app.AlertDialog
import android.os.Looper
import app.auth.flow.ShowAuthScreen
import au.com.valdevan.features.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ConfigPart
import server.FundServerRule

@RunWith(RobolectricTestRunner::class)
class SplashScreenCallbackTest {

    @get:Rule val fund = FundServerRule().apply { authDomain = "signin.test" }

    /**
     * The error dialog's retry reruns the init sequence: the config load again, then, with no one signed in, it
     * asks for the sign-in screen.
     */
    @Test
    fun retryRerunsTheInitSequence() {
        val screen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        SplashScreenCallback(screen, 3).invoke(AlertDialog.Builder(screen).create())
        fund.await("the config loaded twice") { fund.server.calls(ConfigPart.PATH).size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowAuthScreen(false), screen.viewModel.navigationEvents.value)
    }
}
