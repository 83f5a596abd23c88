/*
 * Turns on the app hops flag, stores a capability with one app and a portal URL template, and
 * opens MainActivity with a VIEW intent for the hop link. The intent MainActivity starts is then
 * launched by hand. The test searches the view tree for the web view and checks its last loaded
 * URL: here the template's {destinationUrl} is replaced by the app's url exactly as written, with
 * no encoding.
 */
package au.com.valdevan.features.apphops.ui

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import app.di.AppComponent
import au.com.valdevan.BaseApplication
import au.com.valdevan.features.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An app-hop link (the app hops v3 flag on) opens the app hops screen, whose web view loads the hop through the hand-off portal. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class AppHopsActivityTest {

    @Test
    fun appHopLinkLoadsTheHopThroughThePortal() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        (component.sharedPreferencesProvider.get() as SharedPreferences).edit().putBoolean("app_hops_v3_enabled", true).commit()
        app.getSharedPreferences("commons", 0).edit().putString("capability_data_key", """{"appHops":{"apps":[{"key":"extras",
            "url":"https://example.com/extras"}],"handOffPortalUrl":"https://example.com/portal?to={destinationUrl}","authScopes":null,
            "ssoLoginInterception":null}}""").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("example-member-app://member/appHop/extras"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Walks the started activities in order until it reaches the AppHopsActivity intent. The
        // sequence ends at null, so first throws NoSuchElementException if that activity was never
        // started.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AppHopsActivity::class.java.name }
        val activity = Robolectric.buildActivity(AppHopsActivity::class.java, started).setup().get()
        // Depth-first search for the first view of the given class, checking the view itself
        // before its children.
        fun <T> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }
        // Robolectric draws nothing, so Compose's measure (which the scaffold's body waits for) is run here.
        repeat(5) {
            // Each round advances the looper clock one second so delayed tasks also run; five
            // rounds give the scaffold time to settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            find(activity.window.decorView, ViewRootForTest::class.java)!!.measureAndLayoutForTest()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The !! fails the test if the scaffold's body never produced a WebView.
        val web = find(activity.window.decorView, WebView::class.java)!!
        // The shadow records the URL of the most recent load call.
        assertEquals("https://example.com/portal?to=https://example.com/extras", shadowOf(web).lastLoadedUrl)
    }
}
