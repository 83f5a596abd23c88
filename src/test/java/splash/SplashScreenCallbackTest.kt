package splash

import android.app.AlertDialog
import android.os.Looper
import app.auth.flow.ShowAuthScreen
import au.com.valdevan.features.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenCallbackTest {

    /** The error dialog's retry reruns the init sequence: with no one signed in it asks for the sign-in screen. */
    @Test
    fun retryRerunsTheInitSequence() {
        val screen = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        SplashScreenCallback(screen, 3).invoke(AlertDialog.Builder(screen).create())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShowAuthScreen(false), screen.viewModel.navigationEvents.value)
    }
}
