/*
 * Starts the outage screen with an Alert extra under "key", reads its header through the root
 * view's data binding, and checks the title, the button label and that clicking the button
 * finishes the activity.
 */
package au.com.valdevan.features.app

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import app.ui.binding.ResultScreenBinding3
import au.com.valdevan.R
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The outage screen as AlertLauncher starts it: the alert's title and details, and a button that closes it. */
@RunWith(RobolectricTestRunner::class)
class AppErrorActivityTest {

    @Test
    fun fullOutageShowsTheAlertAndItsButtonCloses() {
        val alert = Alert("We are down", "Please try again soon.", Alert.AlertLevel.ALL_SERVICES_OUTAGE)
        val intent = Intent(RuntimeEnvironment.getApplication(), AppErrorActivity::class.java).putExtra("key", alert)
        val activity = Robolectric.buildActivity(AppErrorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the inflated binding's root; getBinding returns null
        // for a view DataBinding did not bind, so the !! fails the test.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val header = DataBindingUtil.getBinding<ResultScreenBinding3>(root)!!.mHeader
        assertEquals("We are down", header.contentBinding.titleView.text.toString())
        val button = header.anchoredButtons.binding.filledButton
        // The label comes from a string resource, so the expected text is read through getString
        // rather than written out.
        assertEquals(activity.getString(R.string.global_outage_tryAgainLater_label), button.text.toString())
        button.performClick()
        // isFinishing turns true once finish() is called, even though the activity has not been
        // destroyed yet.
        assertTrue(activity.isFinishing)
    }
}
