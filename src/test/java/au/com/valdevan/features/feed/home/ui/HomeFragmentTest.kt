/*
 * Runs MainActivity under Robolectric to check the home tab and the switchboard. The two feed
 * tests serve JSON from LocalFeedServer and store it as the homeScreen capability's get_home
 * endpoint. They build the activity while the server is still open, then read the visible text of
 * the list and tap cards, checking the intents those taps start. The carousel test steps the
 * looper one task at a time within a deadline instead of idling it. The switchboard test needs no
 * server: it navigates into the switchboard graph, away and back, and checks that the same
 * fragment instance returns.
 */
package au.com.valdevan.features.feed.home.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.LocalFeedServer
import app.ui.binding.AlertCardBinding
import app.ui.binding.CardImageTopBinding3
import app.ui.binding.IllustrationCardBinding2
import au.com.valdevan.R
import au.com.valdevan.domain.model.alert.Alert
import au.com.valdevan.domain.model.feed.BaseCard
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.SwitchboardFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tab loads its feed from the capabilities' endpoint and shows its sections (text, image-bottom, illustration, gradient and image-top cards among them); a tap on the illustration or image-top card opens it full screen; the alert card opens all alerts. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * The alerts section comes first and the test reads its card as the list's second child. The
     * cards section holds one card of each of five types, and only c1 carries an action, an
     * emailLink.
     */
    private val feed = """{"data":{"memberName":"Sam","backgroundColour":"surface",
        "searchBar":{"title":"Search","claimButton":{"id":"c","title":"Claim","action":{"type":"appLink","label":"Claim"}},"cards":[]},
        "greetings":[{"type":"morning","emoji":"!","startTime":0,"endTime":24,"message":"Hello"}],
        "sections":[{"type":"alerts","id":"a","content":[{"type":"alert","id":"1","title":"Premium due","description":"Pay by Friday"},
          {"type":"alert","id":"2","title":"Claim paid"}]},
          {"type":"cards","renderingType":"standard","id":"s1","title":"For you","content":[
            {"type":"text","id":"c1","title":"Text card","action":{"type":"emailLink","link":"help@example.com","label":"Write to us"}},{"type":"imageBottom","id":"c2","title":"Image card"},
            {"type":"illustration","id":"c3","title":"Illustration card"},{"type":"imageGradient","id":"c4","title":"Gradient card"},
            {"type":"imageTop","id":"c5","title":"Image top card","body":"Read on"}],"footnote":"Updated daily"}]}}"""

    @Test
    fun showsTheFeedsSectionsAndTheAlertCardOpensAllAlerts() {
        // The server closes when use returns, so the feed has to load inside this block.
        val activity = LocalFeedServer("/home", feed).use { server ->
            server.storeCapabilities("homeScreen", "get_home")
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
                // Up to about two seconds of idling and sleeping lets the feed arrive and bind.
                repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
        }
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // The nav host is the first top-level fragment that has children, and its primary
        // navigation fragment is the home page.
        val home = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        collect(home.binding.list)
        // Rows below the first screen are not attached until they are scrolled into view. So the
        // list is collected, scrolled 2000 px down, idled so new rows bind, and collected again.
        // Duplicates in texts do no harm to containsAll.
        home.binding.list.scrollBy(0, 2000) // the cards below the screen's end
        shadowOf(Looper.getMainLooper()).idle()
        collect(home.binding.list)
        assertTrue(texts.toString(), texts.containsAll(listOf("For you", "Text card", "Image card", "Illustration card", "Gradient card", "Image top card", "Updated daily")))
        // Only attached rows are inspected, and rows without a data binding are dropped, so the
        // illustration and image-top cards must be on screen after the scroll.
        val cards = (0 until home.binding.list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(home.binding.list.getChildAt(it)) }
        // Each tap must start an activity whose extras hold the tapped card under the given key;
        // the !! fails the test when that extra is missing.
        fun tap(card: View, key: String) = card.performClick().let { shadowOf(activity).nextStartedActivity.getParcelableExtra<BaseCard>(key)!!.title }
        // a card tap opens the card full screen
        assertEquals("Illustration card", tap(cards.filterIsInstance<IllustrationCardBinding2>().single().cardView, "card_illustration"))
        assertEquals("Image top card", tap(cards.filterIsInstance<CardImageTopBinding3>().single().cardView, "card_image_top"))
        // Scrolling back to the top re-attaches the text card and the alert card, which
        // findViewsWithText and getChildAt(1) below depend on.
        home.binding.list.scrollBy(0, -2000)
        shadowOf(Looper.getMainLooper()).idle()
        // the text card's button opens its action: an email to the address it names
        var button: View = ArrayList<View>().also { home.binding.list.findViewsWithText(it, "Write to us", View.FIND_VIEWS_WITH_TEXT) }.first()
        // The button's text view may not be clickable itself, so the loop climbs to the first
        // clickable parent.
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Earlier started activities are drained until the first intent with a mailto scheme.
        assertEquals("mailto:help@example.com", generateSequence { shadowOf(activity).nextStartedActivity }.first { it.data?.scheme == "mailto" }.data.toString())
        // With the list at the top, child 1 must be the alert card; getBinding returns null for
        // any other row type and the !! fails.
        val alertCard = DataBindingUtil.getBinding<AlertCardBinding>(home.binding.list.getChildAt(1))!!
        assertEquals("Premium due", alertCard.alertView.title)

        alertCard.cardView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AllAlertsActivity::class.java.name, intent.component?.className)
        // The all-alerts intent carries every alert in the section, in feed order, not only the
        // one on the card.
        assertEquals(listOf("Premium due", "Claim paid"), intent.getParcelableArrayListExtra<Alert>("_ALERTS_LIST")!!.map { it.title })
    }

    @Test
    fun aCarouselShowsItsCardsTheTextCardAmongThem() {
        // Keeps the feed's header fields up to "sections" and replaces the sections with a single
        // carousel of five cards, one per type, with the text card fourth.
        val carouselFeed = feed.substringBefore("\"sections\"") + """"sections":[{"type":"cards","renderingType":"carousel","id":"s2","title":"Offers","content":[
            {"type":"imageBottom","id":"k1","title":"Carousel image card"},{"type":"illustration","id":"k2","title":"Carousel illustration card"},
            {"type":"imageGradient","id":"k3","title":"Carousel gradient card"},{"type":"text","id":"k4","title":"Carousel text card"},
            {"type":"imageTop","id":"k5","title":"Carousel image top card"}]}]}}"""
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // stepped one task at a time within a deadline: a card that re-binds without end must not wedge the test
        fun step(tasks: Int) { val end = System.currentTimeMillis() + 10_000; var n = 0; while (n++ < tasks && System.currentTimeMillis() < end) { Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask() } }
        // The controller is kept rather than the activity so that the test can destroy the
        // activity at the end.
        val controller = LocalFeedServer("/home", carouselFeed).use { server ->
            server.storeCapabilities("homeScreen", "get_home")
            // Setup and the feed load must finish within these 1500 single tasks, and within the
            // 10 s deadline, while the server is still open.
            Robolectric.buildActivity(MainActivity::class.java).setup().also { step(1500) }
        }
        // The nested list is found by id anywhere in the activity; the !! fails if the carousel
        // never rendered.
        val carousel = controller.get().findViewById<RecyclerView>(R.id.feed_nested_list)!!
        // the cards stand side by side: each comes into view as the carousel scrolls
        repeat(5) {
            collect(carousel)
            // Each pass collects the attached cards and then scrolls one carousel width; five
            // passes match the five cards.
            carousel.scrollBy(carousel.width, 0)
            step(100)
        }
        // The activity is destroyed once the texts are gathered, and the assertion reads only the
        // collected list.
        controller.destroy()
        assertTrue(texts.toString(), texts.containsAll(listOf("Carousel image card", "Carousel illustration card", "Carousel gradient card", "Carousel text card", "Carousel image top card")))
    }

    /** The home menu's switchboard, left for another page and come back to, shows its tiles' list again. */
    @Test
    fun theSwitchboardComesBackAfterAnotherPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Navigation runs straight through the activity's NavHostFragment rather than through a
        // menu item.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        host.navController.navigate(R.id.switchboard_graph)
        shadowOf(Looper.getMainLooper()).idle()
        val switchboard = host.childFragmentManager.primaryNavigationFragment as SwitchboardFragment
        // The reward destination goes on top of the switchboard in the back stack.
        host.navController.navigate(R.id.nav_main_menu_show_reward)
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        // The popped back stack must restore the very same SwitchboardFragment instance, not a new
        // one.
        assertSame(switchboard, host.childFragmentManager.primaryNavigationFragment)
        // The returned view must show its recycler view again with a layout manager set.
        assertTrue(switchboard.binding.recyclerView.isShown && switchboard.binding.recyclerView.layoutManager != null)
    }
}
