package au.com.valdevan.features.contactus.ui.nibby

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.dialog.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen as NavigationHandler starts it: its web page loads the chat address it was given. */
@RunWith(RobolectricTestRunner::class)
class NibbyActivityTest {

    @Test
    fun chatPageLoadsTheGivenAddress() {
        val url = "https://chat.example.invalid/start"
        val intent = Intent(RuntimeEnvironment.getApplication(), NibbyActivity::class.java).putExtra("nibby_uri", Uri.parse(url))
        val activity = Robolectric.buildActivity(NibbyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        assertEquals(url, shadowOf(fragment.binding!!.webView).lastLoadedUrl)
    }
}
