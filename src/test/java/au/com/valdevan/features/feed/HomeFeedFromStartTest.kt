/*
 * Signs in against the fund server rule and drives MainActivity's home feed and its drawer's
 * health and rewards screens. Each test waits with awaitFrames until the navigation host's primary
 * fragment shows the expected content. Several tests first edit the server's JSON data with update
 * to set up a case: lifetime limits, an ineligible rewards member, a missing home feed with
 * retries off, or a digital card capability. Checks then read the visible texts of a screen, the
 * intents the activity started, and the calls the server recorded. Intents already started are
 * drained before a tap, so only those the tap caused are examined.
 */
package au.com.valdevan.features.feed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.binding.AlertCardBinding
import au.com.valdevan.R
import au.com.valdevan.features.feed.health.MyHealthFragment
import au.com.valdevan.features.feed.home.ui.HomeFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import au.com.valdevan.features.rewards.ui.RewardsFragment
import au.com.valdevan.features.onboarding.whatsnew.WhatsNewActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.FeedPart
import server.FundServerRule
import server.PaymentsPart
import server.awaitFrames
import server.section
import signin.Phone
import signin.SignIn

/** The home feed on start and My Health from the drawer, against the fund's server replacement: the member's cards and alerts from the data file. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedFromStartTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test method.
     */
    @get:Rule val fund = FundServerRule()

    /**
     * The nav host's child manager holds the shown destination as its primary navigation fragment.
     * The safe calls give null while the host or its child is not there yet, so awaitFrames
     * conditions return false instead of throwing.
     */
    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Depth-first: a view's own text comes before its children's, and only shown, non-empty
     * TextViews count, so the list matches what a member would see in tree order.
     */
    private fun texts(v: View): List<String> =
        (if (v is TextView && v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun homeShowsTheMembersFeedAndItsAlertOpensAllAlerts() {
        val activity = SignIn.home(fund).get()
        fund.awaitFrames("the home feed shown") { (shown(activity) as? HomeFragment)?.binding?.list?.let { "Your extras cover" in texts(it) } == true }
        val list = (shown(activity) as HomeFragment).binding.list
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("For you", "Your extras cover", "See what you can claim this year")))
        // first() takes the earliest recorded home-feed call and throws if the feed was never
        // requested.
        assertEquals("GET", fund.server.calls(FeedPart.HOME).first().method)
        // The alert card opens all alerts, with the feed's alerts.
        val alert = (0 until list.childCount).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? AlertCardBinding }
        // Pops the started-activity queue until it is empty, so the next intent read is the one
        // the tap causes.
        while (shadowOf(activity).nextStartedActivity != null) Unit // what the start and the sign-in opened
        // The tapped cardView belongs to the first row whose data binding is an AlertCardBinding;
        // firstNotNullOf fails if no row has one.
        alert.cardView.performClick()
        fund.awaitFrames("all alerts opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AllAlertsActivity::class.java.name, intent.component?.className)
        // The alerts passed on are the feed's alerts, compared by title and in order.
        assertEquals(listOf("Premium due", "Your claim was paid"), intent.getParcelableArrayListExtra<au.com.valdevan.domain.model.alert.Alert>("_ALERTS_LIST")!!.map { it.title })
    }

    private fun clickable(list: ViewGroup, text: String): View {
        // Measuring and laying out at a fixed 1080 by 4000 pixels lets the list place its rows
        // across that area before the search, so tiles lower in the feed can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The failure message lists the texts that were shown. Callers inside awaitFrames turn
        // this error into false with runCatching, so they keep polling until the text appears.
        var view: View = find(list) ?: throw AssertionError("no $text in ${texts(list)}")
        // The matched TextView is usually not itself clickable, so this climbs to the nearest
        // clickable ancestor, the card or tile that handles the tap.
        while (!view.isClickable) view = view.parent as View
        return view
    }

    /** The home feed's actions: a card opens its modal, its chat button the browser (the config's in-app chat off), an extras tile (the member's remaining benefits, at the feed's link) its detail. */
    @Test
    fun homeCardsOpenTheirScreens() {
        val activity = SignIn.home(fund).get()
        // runCatching turns clickable's AssertionError into false, so the wait repeats until the
        // "General dental" tile exists.
        fund.awaitFrames("the extras tiles") { (shown(activity) as? HomeFragment)?.binding?.list?.let { runCatching { clickable(it, "General dental") }.isSuccess } == true }
        assertEquals("GET", fund.server.calls(FeedPart.EXTRAS).first().method)
        val list = (shown(activity) as HomeFragment).binding.list
        while (shadowOf(activity).nextStartedActivity != null) Unit // what the start and the sign-in opened
        // Waits until an intent has been started and takes it off the queue, so each tap below is
        // checked against its own intent.
        fun started(what: String): android.content.Intent {
            fund.awaitFrames(what) { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity
        }
        clickable(list, "Chat with us").performClick()
        val chat = started("the chat in the browser")
        // Action and data are compared as one pair, so a failure shows both. The chat goes out as
        // ACTION_VIEW of the chat address rather than to a screen inside the app.
        assertEquals(android.content.Intent.ACTION_VIEW to "https://chat.fund.example/", chat.action to chat.dataString)
        clickable(list, "General dental").performClick()
        val benefit = started("the benefit's detail")
        assertEquals(BenefitDetailActivity::class.java.name, benefit.component?.className)
        // The tile's benefit item reaches the detail screen parcelled under "benefit_item_data".
        assertEquals("General dental", benefit.getParcelableExtra<BenefitItem>("benefit_item_data")!!.name)
        clickable(list, "See what you can claim this year").performClick()
        val modal = started("the card's modal")
        assertEquals(FeedModalCardActivity::class.java.name, modal.component?.className)
        // The tapped text climbs to the clickable card, whose parcelled CardText carries the title
        // "Your extras cover".
        assertEquals("Your extras cover", modal.getParcelableExtra<au.com.valdevan.domain.model.feed.CardText>("card_text")!!.title)
    }

    /** Lifetime-limit extras tiles (the member's benefits given as lifetime limits): money left is labelled remaining, a used-up limit says so with the limit. */
    @Test
    fun lifetimeExtrasTilesLabelWhatIsLeft() {
        // The edit runs before sign-in, so the app sees the changed data from its first request.
        fund.server.update { data ->
            val cover = data.section("cover")!!
            // Every benefit gets isLifetimeLimit set to true and keeps its other fields.
            val benefits = cover.getValue("benefits").jsonArray.map { JsonObject(it.jsonObject + ("isLifetimeLimit" to JsonPrimitive(true))) }
            // The second benefit becomes used up: paid equals annual at 250.0 and remaining is
            // 0.0, so its tile should report the limit of A$250.
            val usedUp = JsonObject(benefits[1] + ("monetary" to Json.parseToJsonElement("""{"annual":250.0,"paid":250.0,"remaining":0.0}""")))
            // Only the first benefit and the used-up one stay in the list. JSON objects here are
            // immutable maps, so each level is rebuilt with + and wrapped again as a JsonObject.
            JsonObject(data + ("cover" to JsonObject(cover + ("benefits" to JsonArray(listOf(benefits[0], usedUp))))))
        }
        val activity = SignIn.home(fund).get()
        fund.awaitFrames("the lifetime tiles") { (shown(activity) as? HomeFragment)?.binding?.list?.let { runCatching { clickable(it, "Optical") }.isSuccess } == true }
        val texts = texts((shown(activity) as HomeFragment).binding.list)
        // The texts are passed as the failure message, so a mismatch prints everything that was
        // shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("Remaining", "A$500", "You have used more than your limit of A$250")))
        // The used-up tile must name the edited limit of 250.0, and no text may mention a limit of
        // A$700.
        assertFalse(texts.toString(), texts.any { it.contains("limit of A$700") })
    }

    /** Native graphics: leaving the home tab draws its Compose cards into a bitmap (the fragment transition), which the legacy graphics can't make. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerHealthShowsTheMembersHealthFeed() {
        val activity = SignIn.home(fund).get()
        // Runs the drawer item's action directly through the menu, without opening the drawer.
        activity.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_medical, 0)
        fund.awaitFrames("the health feed shown") { (shown(activity) as? MyHealthFragment)?.binding?.list?.let { "Book a check-up" in texts(it) } == true }
        val texts = texts((shown(activity) as MyHealthFragment).binding.list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your health", "Book a check-up", "Your cover pays for a yearly check-up")))
        assertEquals("GET", fund.server.calls(FeedPart.HEALTH).first().method)
    }

    /** The drawer's Rewards item: the member's rewards session is asked for and its portal link loads in the page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerRewardsLoadsTheMembersRewardsPortal() {
        val activity = SignIn.home(fund).get()
        activity.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_show_reward, 0)
        // lastLoadedUrl stays null until the web view is asked to load something, so the wait ends
        // at the first load.
        fund.awaitFrames("the rewards portal loading") { (shown(activity) as? RewardsFragment)?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val binding = (shown(activity) as RewardsFragment).binding!!
        // The expected address is built on the rule server's url with member 10000001. The POST
        // check below uses last() because the session may be posted more than once.
        assertEquals(fund.server.url + "rewards/v1/portal?member=10000001", shadowOf(binding.webView).lastLoadedUrl)
        // (The rewards refresher may post the session too.)
        assertEquals("POST", fund.server.calls("/rewards/v1/sessions/nib:10000001").last().method)
        // Both parts must hold: the web view is shown, and the page text "Member gifts" is visible
        // around it.
        assertTrue(texts(binding.root).toString(), binding.webView.isShown && "Member gifts" in texts(binding.root))
    }

    /** A member who is not eligible: the session has no portal link, so the page shows its gift card and loads nothing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawerRewardsForAnIneligibleMemberShowsThePage() {
        // Only the rewards section's eligible flag changes, to false.
        fund.server.update { data -> JsonObject(data + ("rewards" to JsonObject(data.section("rewards")!! + ("eligible" to JsonPrimitive(false))))) }
        val activity = SignIn.home(fund).get()
        activity.mainActivityBinding.navigationView.menu.performIdentifierAction(R.id.nav_main_menu_show_reward, 0)
        // With nothing to load, the wait ends when the view model's loading events value becomes
        // false. A null value, meaning nothing has been posted yet, keeps the wait going.
        fund.awaitFrames("the rewards session") { (shown(activity) as? RewardsFragment)?.viewModel?.loadingEvents?.value == false }
        val binding = (shown(activity) as RewardsFragment).binding!!
        assertEquals("POST", fund.server.calls("/rewards/v1/sessions/nib:10000001").last().method)
        // A null lastLoadedUrl shows that the web view was never asked to load a page.
        assertNull(shadowOf(binding.webView).lastLoadedUrl)
        assertTrue(texts(binding.root).toString(), "Member gifts" in texts(binding.root))
    }

    /** The server answers 404 for the home feed: the home shows the app's error and Try again, which loads the feed once it is there. */
    @Test
    fun aFailedHomeShowsTheErrorAndTryAgainLoadsIt() {
        // The home feed section is saved before it is removed, so it can be put back before Try
        // again.
        val home = fund.server.data.section("feed")!!.getValue("home")
        fund.server.update { data ->
            val config = data.getValue("config").jsonObject
            // One try a load (no retries after back-offs of seconds).
            JsonObject(data + ("feed" to JsonObject(data.section("feed")!! - "home")) +
                ("config" to JsonObject(config + ("retry" to JsonObject(config.getValue("retry").jsonObject + ("maxRetry" to JsonPrimitive(0)))))))
        }
        val activity = SignIn.home(fund).get()
        fund.awaitFrames("the home's error") { (shown(activity) as? HomeFragment)?.binding?.summary?.root?.isShown == true }
        val binding = (shown(activity) as HomeFragment).binding
        assertEquals(listOf("Something went wrong", "Please try again in a moment.", "Try again"), texts(binding.summary.root))
        // The pull-to-refresh layout stays enabled while the error shows.
        assertTrue(binding.refreshLayout.isEnabled)
        // The number of home calls is counted after the failure, so the later check proves that
        // Try again made exactly one more request.
        val failed = fund.server.calls(FeedPart.HOME).size
        // The saved home section is put back before the tap, so the next request finds the feed.
        fund.server.update { data -> JsonObject(data + ("feed" to JsonObject(data.section("feed")!! + ("home" to home)))) }
        val tryAgain = binding.summary.confirmButton
        assertTrue(tryAgain.isShown && tryAgain.isEnabled)
        tryAgain.performClick()
        fund.awaitFrames("the home feed shown") { "Your extras cover" in texts(binding.list) }
        assertEquals(failed + 1, fund.server.calls(FeedPart.HOME).size)
        // The error summary hides once the feed has loaded.
        assertFalse(binding.summary.root.isShown)
    }

    /**
     * The main screen's start runs the dashboard's setup (the member's preference date, contact details and policy); with
     * the digital card stored valid (its capability given, the card read at sign-in) what's new opens: the card's page.
     */
    @Test
    fun withAValidCardTheDashboardSetupOpensWhatsNew() {
        // Adds a "priteRix" capability under product "20000001". Its get_card endpoint is the
        // payments part's digital card path, and its other endpoints are null.
        fund.server.update { data ->
            val capabilities = data.section("capabilities")!!
            val product = capabilities.section("20000001")!!
            val card = Json.parseToJsonElement("""{"learnMoreLink":"https://fund.example/card","onboardingPeriodDays":14,""" +
                """"endpoints":{"get_pass":null,"get_card":"${PaymentsPart.DIGITAL_CARD}","get_stripeInfo":null}}""")
            JsonObject(data + ("capabilities" to JsonObject(capabilities + ("20000001" to JsonObject(product + ("priteRix" to card))))))
        }
        // The returned activity is not kept. What's new is found among the intents started during
        // the start and sign-in.
        SignIn.home(fund)
        // Phone.nextStarted waits for an intent aimed at WhatsNewActivity. Robolectric only
        // records started activities, so the screen is built here from that intent.
        val whatsNew = Robolectric.buildActivity(WhatsNewActivity::class.java,
            Phone.nextStarted("what's new") { it.component?.className == WhatsNewActivity::class.java.name }).setup().get()
        fun flatten(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { flatten(it) }
        // Finds the Compose host by searching the decor view depth-first for a ViewRootForTest.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Texts are read from the unmerged semantics tree, in tree order, through each node's Text
        // property. With no Compose root yet the list is empty, so the wait below keeps polling.
        val shown = { root(whatsNew.window.decorView)?.let { r -> flatten(r.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }.orEmpty() }
        fund.awaitFrames("what's new shown") { "Continue" in shown() }
        // The whole list must match, in this order, so any extra or missing text fails.
        assertEquals(listOf("Your digital member card", "Hold your phone near the reader to use your card.", "Continue", "Not now"), shown())
        // Matches the contact-details request by path pattern, with any member segment, since the
        // member's id in the path is not fixed here.
        assertTrue(fund.server.received.any { it.method == "GET" && it.path.matches(Regex("/members/[^/]+/contact")) })
    }
}
