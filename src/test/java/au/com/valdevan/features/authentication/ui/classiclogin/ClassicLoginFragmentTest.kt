package au.com.valdevan.features.authentication.ui.classiclogin

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.features.authentication.ui.AuthActivity
import com.auth0.android.authentication.AuthenticationException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClassicLoginFragmentTest {

    /** A failed Auth0 login reaches the sign-in screen as a snackbar with the error's description. */
    @Test
    fun auth0ErrorShowsItsDescription() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment }
        val fragment = host.childFragmentManager.fragments.first { it is ClassicLoginFragment } as ClassicLoginFragment

        fragment.viewModel.handleAuth0Error(AuthenticationException("a0.invalid", "Wrong email or password."))
        shadowOf(Looper.getMainLooper()).idle()

        val text = fragment.snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("Wrong email or password.", text!!.text.toString())
    }
}
