/*
 * Runs MainActivity under Robolectric against a LocalFeedServer that serves one health feed, opens
 * the drawer's Health item and checks the health page. storeCapabilities points the healthScreen
 * capability's get_healthScreen endpoint at the server, so it has to run before the activity is
 * built. The test then reads the visible text in the page's list, the card ids its view model
 * marks as seen, and the mailto intent that a tile tap starts.
 */
package au.com.valdevan.features.feed.health

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.feed.ui.LocalFeedServer
import au.com.valdevan.R
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's Health item opens the health feed, loaded from the capabilities' health endpoint, with its tiles. */
@RunWith(RobolectricTestRunner::class)
class MyHealthFragmentTest {

    /**
     * One tiles section with two tiles; the test checks only tile 2's emailLink action.
     */
    private val feed = """{"data":{"backgroundColour":"surface","sections":[
        {"type":"tiles","id":"t","title":"Your health","content":[
          {"type":"tile","id":"1","title":"Eye care","icon":"eye","action":{"type":"webLink","link":"https://example.com/eyes"}},
          {"type":"tile","id":"2","title":"Dental","icon":"tooth","action":{"type":"emailLink","link":"dental@example.com"}}]}]}}"""

    @Test
    fun drawerHealthItemShowsTheHealthFeed() {
        val activity = LocalFeedServer("/health", feed).use { server ->
            server.storeCapabilities("healthScreen", "get_healthScreen")
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
                it.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_medical, 0)
                // Forty rounds of idling the main looper, 50 ms apart, give the load about two
                // seconds before the server closes at the end of use.
                repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
        }
        // The nav host is the first top-level fragment that has children, and its primary
        // navigation fragment is the page on screen.
        val health = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as MyHealthFragment
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(health.binding.list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your health", "Eye care", "Dental")))
        // the tiles on screen are reported as viewed
        assertEquals(setOf("1", "2"), health.viewModel.seenCardIds.map { it.id }.toSet())
        // a tile's tap opens its action
        var tile: View = ArrayList<View>().also { health.binding.list.findViewsWithText(it, "Dental", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The matched text view may not be clickable, so the loop climbs through its parents to
        // the tile that is.
        while (!tile.isClickable) tile = tile.parent as View
        tile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Other activities may have been started earlier, so intents are drained up to the first
        // one with a mailto scheme.
        assertEquals("mailto:dental@example.com", generateSequence { shadowOf(activity).nextStartedActivity }.first { it.data?.scheme == "mailto" }.data.toString())
    }
}
