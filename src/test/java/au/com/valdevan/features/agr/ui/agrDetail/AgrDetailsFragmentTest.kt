/*
 * Routes MainActivity to the AGR details destination through its deep link router and checks the
 * fragment's Compose content under Robolectric. The first test puts a loaded state straight into
 * the view model and looks for its text. The second serves the page from a LocalFeedServer, clicks
 * a button row, and expects navigation to the product info screen. composeRoot finds the Compose
 * host view, and flatten lists every semantics node parent-first, so text and click actions can be
 * searched across the whole tree.
 */
package au.com.valdevan.features.agr.ui.agrDetail

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.features.agrdetails.AgrDetailsViewModel
import app.features.agrdetails.Data
import app.feed.ui.LocalFeedServer
import au.com.valdevan.R
import au.com.valdevan.common.composable.GenericDetailData
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cover deep link's agrDetails section opens the AGR details, which show the rebate page its view model holds. */
@RunWith(RobolectricTestRunner::class)
class AgrDetailsFragmentTest {

    @Test
    fun deepLinkOpensAgrDetailsWithTheLoadedPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Navigation is only queued here; the idle below runs it before the destination is
        // checked.
        activity.deepLinkRouter.navigateToDestination("app://member/cover/agrDetails", null, null, null, false, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.agrDetailsFragment, activity.navController.currentDestination?.id)
        // The current destination is the primary navigation fragment of the first NavHostFragment.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as AgrDetailsFragment
        // With the fragment as owner, the provider returns the view model stored for that
        // fragment. setState then replaces its state with a loaded page, so nothing waits on a
        // network load.
        ViewModelProvider(fragment)[AgrDetailsViewModel::class.java]
            .setState { copy(isLoading = false, showError = null, data = Data(GenericDetailData("Your rebate tier", null), "agr")) }
        // Idling lets the new state recompose before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each Text node separate. All their text values are collected,
        // and the assertion message prints everything found.
        val texts = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains("Your rebate tier"))
    }

    /**
     * The served page has one list section holding a single button, whose app-link action the app
     * is expected to route to productInfoFragment.
     */
    @Test
    fun buttonRowRoutesItsAction(): Unit = LocalFeedServer("/agr/info", """{"data":{"title":"Rebate","analyticsPageName":"agr","analytics":null,"sections":[""" +
        """{"type":"list","id":"1","title":null,"content":[{"type":"button","id":"b","title":"Hospital cover",""" +
        """"action":{"type":"appLink","link":"{app_scheme}://member/cover/hospital"}}]}]}}""").use { server ->
        server.storeCapabilities("agr", "get_agrInfo")
        // The AGR capabilities also need their learn-more link.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE)
        // Splices extra fields into the stored capability JSON by text replacement. The !! fails
        // if nothing was stored, and the JSON is left unchanged if the exact substring is absent.
        // commit writes synchronously, before the activity is built.
        prefs.edit().putString("capability_data_key", prefs.getString("capability_data_key", null)!!
            .replace("{\"cacheDurationDays\":1,", "{\"wrongTierPickedLearnMoreLink\":\"\",\"write\":null,")).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        activity.deepLinkRouter.navigateToDestination("app://member/cover/agrDetails", null, null, null, false, null)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // A single 10-second deadline covers both polling loops.
        val deadline = System.currentTimeMillis() + 10_000
        var row: SemanticsNode? = null
        // Each pass runs one main-looper task after a 1 ms sleep, which gives the server and
        // loading threads time to run.
        while (row == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            // Skips the pass while the details fragment or its view does not exist yet.
            val view = (host.childFragmentManager.primaryNavigationFragment as? AgrDetailsFragment)?.view ?: continue
            // Takes the first node with a click action whose subtree shows "Hospital cover".
            // Because flatten lists parents first, the clickable ancestor is found before the text
            // node itself.
            row = composeRoot(view)?.let { flatten(it.semanticsOwner.unmergedRootSemanticsNode) }?.firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    flatten(n).any { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Hospital cover" } } }
        }
        // If the deadline passed without a match, row is null and the !! fails the test here.
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Routing the click can take several tasks, so the loop polls until the destination
        // changes or time runs out.
        while (activity.navController.currentDestination?.id != R.id.productInfoFragment && System.currentTimeMillis() < deadline) {
            Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
        }
        assertEquals(R.id.productInfoFragment, activity.navController.currentDestination?.id)
        // Destroyed inside use, so the activity is torn down before the server closes.
        controller.destroy()
    }

    /**
     * Pre-order: the node, then each child's subtree in order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
