package au.com.valdevan.features.authentication.ui.logout

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ResultDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account menu's log out item starts this screen; with no one signed in it offers to log in. */
@RunWith(RobolectricTestRunner::class)
class LogoutConfirmationActivityTest {

    @Test
    fun signedOutScreenOffersLogInAndCancelCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LogoutConfirmationActivity::class.java)
        val activity = Robolectric.buildActivity(LogoutConfirmationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val header = DataBindingUtil.getBinding<ResultDataBinding>(root)!!.header
        assertEquals("You are logged out", header.contentBinding.titleView.text.toString())
        assertEquals("Log in", header.anchoredButtons.binding.filledButton.text.toString())
        assertEquals("Cancel", header.anchoredButtons.binding.tonalButton.text.toString())
        header.anchoredButtons.binding.tonalButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
