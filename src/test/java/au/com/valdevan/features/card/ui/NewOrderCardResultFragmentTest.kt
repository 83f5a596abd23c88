/*
 * Opens NewOrderCardActivity by the same AccountActivity launch as the flow's other tests. It then
 * navigates straight to the result destination with arguments built by the generated action class,
 * skipping the earlier steps. The test reads the Compose semantics tree for the heading, body and
 * button texts. Finally it invokes the last clickable node and expects the activity to finish.
 */
package au.com.valdevan.features.card.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.account.menu.AccountSection
import app.account.menu.NavigationArgs
import app.selmezo.ActionSelmeZoToNewOrderCardResultFragment
import app.ui.AccountIntentFactory
import au.com.valdevan.R
import au.com.valdevan.common.composable.ResultStateData
import au.com.valdevan.features.account.ui.AccountActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order-card flow's last step, reached by the address step's action: the submit result, and its OK button ends the flow. */
@RunWith(RobolectricTestRunner::class)
class NewOrderCardResultFragmentTest {

    @Test
    fun resultShowsTheHeadingAndItsButtonClosesTheFlow() {
        val intent = AccountIntentFactory.create(RuntimeEnvironment.getApplication(), NavigationArgs(AccountSection.OrderCardV2.name))
        val account = Robolectric.buildActivity(AccountActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Replays the intent AccountActivity started, so NewOrderCardActivity gets the extras that
        // launch carries.
        val activity = Robolectric.buildActivity(NewOrderCardActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val result = ResultStateData("Your card is on its way", "It will arrive in 5 to 10 days.", null, null, null, anchoredButtonData = null)
        // Navigating by destination id with the action's argument bundle delivers resultData
        // without needing that action to exist from the current destination.
        host.navController.navigate(R.id.newOrderCardResultFragment, ActionSelmeZoToNewOrderCardResultFragment(result).arguments)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is NewOrderCardResultFragment)
        val nodes = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains("Your card is on its way") && texts.contains("It will arrive in 5 to 10 days."))
        // The closing text button reads OK (0x7f1402dd, pinned as dialog_ok)
        assertTrue(texts.toString(), texts.contains("OK"))
        // Invokes the last clickable node in pre-order, which the test takes to be the closing
        // button. A clickable node that comes after it in the tree would be tapped instead.
        nodes.last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        // isFinishing turns true once finish() runs, without driving the lifecycle further.
        assertTrue(activity.isFinishing)
    }

    /**
     * Pre-order flattening, so a parent always precedes its children in the result.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the first Compose host view found depth-first, or null if the tree has none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
