/*
 * Starts MainActivity signed in against the replacement server that FundServerRule provides. It
 * moves to the account tab through the navigation bar and opens the notification settings by
 * clicking the "Notifications" row of the account list. Helpers find the fragment shown in the nav
 * host and walk the settings screen's Compose semantics tree to find the switch, its state and its
 * texts. Each wait goes through fund.awaitFrames with a label and a condition, often a count of
 * requests the server recorded on the preferences path. The tests cover a saved switch reread on
 * resume, a failed read retried after the preferences are restored, and a shake that opens the
 * debug menu.
 */
package au.com.valdevan.features.notifications

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.notifications.settings.NotificationSettingsViewModel
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ScreenWithToolbarBinding2
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.debug.DebugMenuActivity
import app.debug.DebugSettingsFragment
import org.robolectric.Robolectric
import signin.Phone
import au.com.valdevan.features.notifications.ui.setting.NotificationSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.FundServerRule
import server.FundData
import server.PreferencesPart
import server.awaitFrames
import signin.SignIn

/** Notification settings from the Profile tab's row, against the fund's server replacement: the switch's save reaches it and shows on the next read. */
// Native graphics: leaving the home tab, once its Compose cards are drawn, draws them into a bitmap (the fragment
// transition), which the legacy graphics can't make.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsFromStartTest {

    @get:Rule val fund = FundServerRule()

    /**
     * Returns the nav host's primary fragment, which is the current screen, or null before the
     * host or a destination exists.
     */
    private fun shown(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)?.childFragmentManager?.primaryNavigationFragment

    private fun menuRows(account: AccountFragment): List<TextView> {
        val list = DataBindingUtil.getBinding<ScreenWithToolbarBinding2>(account.requireView())!!.mRecyclerView
        // A RecyclerView only binds rows once measured and laid out, so it gets a 1080 by 1920
        // layout first. Children that are not TextViews are dropped.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }
    }

    /** The settings screen's semantics nodes as last drawn (a frame is let pass first). */
    private fun nodes(settings: NotificationSettingsFragment): List<SemanticsNode> {
        // Passing 50 ms of looper time lets a frame draw, so the tree reflects the latest state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The Compose root is expected as the first child of the fragment's view. Anything else
        // yields an empty list rather than an exception, so waits can keep polling.
        val root = ((settings.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest) ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    /** The switch row (the first node in the role Switch), or null before it is drawn. */
    private fun switchRow(settings: NotificationSettingsFragment): SemanticsNode? =
        nodes(settings).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

    /**
     * True when any node reports its toggle state as On, not just the switch row.
     */
    private fun switchedOn(settings: NotificationSettingsFragment) =
        nodes(settings).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }

    @Test
    fun profileRowsSwitchSavesAndShowsOnTheNextRead() {
        // The fund's config turns marketing push on, which the Profile menu's notifications row needs.
        FundData.toggleOn(fund, "marketingPushEnabled")
        // The controller is kept so the activity can later be paused and resumed.
        val controller = SignIn.home(fund)
        val main = controller.get()
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        fund.awaitFrames("the notifications row") { (shown(main) as? AccountFragment)?.let { a -> menuRows(a).any { it.text == "Notifications" } } == true }
        // Counts only GET requests, so PATCH saves do not count as reads.
        fun reads() = fund.server.calls(PreferencesPart.PATH).count { it.method == "GET" }
        val before = reads()
        menuRows(shown(main) as AccountFragment).first { it.text == "Notifications" }.performClick()
        // The wait needs a new read and a switch row that is present and no longer disabled,
        // because clicking a disabled switch would do nothing.
        fund.awaitFrames("the settings read") {
            reads() > before && (shown(main) as? NotificationSettingsFragment)?.let { switchRow(it) }?.config?.contains(SemanticsProperties.Disabled) == false
        }
        val settings = shown(main) as NotificationSettingsFragment
        val viewModel = ViewModelProvider(settings)[NotificationSettingsViewModel::class.java]

        assertFalse(switchedOn(settings))
        // Clicking the row through its semantics action flips the preference from off to on.
        switchRow(settings)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The PATCH alone is not enough. isLoading must also clear so the save's answer has been
        // applied.
        fund.awaitFrames("the save") { fund.server.calls(PreferencesPart.PATH).any { it.method == "PATCH" } && !viewModel.state.value.isLoading }
        // The exact JSON body shows that only the marketing push flag is sent, set to true.
        assertEquals("""{"pushNotifications":{"marketing":true}}""", fund.server.calls(PreferencesPart.PATH).first { it.method == "PATCH" }.body)
        // The screen reads the preference again on its next resume: the saved one shows.
        val saved = reads()
        // Pausing and resuming starts the new read; the wait needs a GET beyond the count taken
        // before.
        controller.pause().resume()
        fund.awaitFrames("the next read") { reads() > saved && !viewModel.state.value.isLoading }
        assertTrue(switchedOn(settings))
    }

    /**
     * Collects every text of every node, since a node can carry several texts.
     */
    private fun texts(settings: NotificationSettingsFragment): List<String> =
        nodes(settings).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun aFailedReadShowsItsErrorAndTryAgainReadsAgain() {
        FundData.toggleOn(fund, "marketingPushEnabled")
        // The server holds no preferences at first: the read fails.
        val preferences = fund.server.data.getValue("preferences")
        // Removing the key leaves the server without preferences, which makes the first read fail.
        fund.server.update { JsonObject(it - "preferences") }
        val main = SignIn.home(fund).get()
        main.navigationBar!!.selectedItemId = R.id.account_nav_graph
        fund.awaitFrames("the notifications row") { (shown(main) as? AccountFragment)?.let { a -> menuRows(a).any { it.text == "Notifications" } } == true }
        menuRows(shown(main) as AccountFragment).first { it.text == "Notifications" }.performClick()
        fund.awaitFrames("the error") { (shown(main) as? NotificationSettingsFragment)?.let { "Something went wrong" in texts(it) } == true }
        val settings = shown(main) as NotificationSettingsFragment
        val failed = fund.server.calls(PreferencesPart.PATH).count { it.method == "GET" }
        // At least one read went out, and the switch is not drawn while the error shows.
        assertTrue(failed > 0 && switchRow(settings) == null)

        // Putting the preferences back lets the next read succeed.
        fund.server.update { JsonObject(it + ("preferences" to preferences)) }
        // The target is a clickable node that carries "Try again" among its own texts.
        nodes(settings).first { SemanticsActions.OnClick in it.config && "Try again" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        fund.awaitFrames("the settings read again") { switchRow(settings) != null }
        assertTrue(fund.server.calls(PreferencesPart.PATH).count { it.method == "GET" } > failed)
        // The message lists the screen's texts, so a failure shows what stayed on screen.
        assertFalse(texts(settings).toString(), "Something went wrong" in texts(settings))
    }

    /** The debug menu that the main screen opens on a shake (a debug build listens for it): its settings with the stored config. */
    @Test
    fun shakeOpensTheDebugSettings() {
        val main = SignIn.home(fund).get()
        // hearShake stands in for the shake; the debug menu is started with an intent rather than
        // shown in place.
        main.hearShake()
        // Phone.nextStarted picks the next started intent that targets DebugMenuActivity, and that
        // intent builds the debug activity here.
        val debug = Robolectric.buildActivity(DebugMenuActivity::class.java,
            Phone.nextStarted("the debug menu") { it.component?.className == DebugMenuActivity::class.java.name }).setup().get()
        fund.awaitFrames("the debug settings") { Phone.texts(debug).any { it.text == "override_feature_toggles" } }
        // single() also fails if the debug menu holds more than one fragment.
        assertTrue(debug.supportFragmentManager.fragments.single() is DebugSettingsFragment)
    }
}
