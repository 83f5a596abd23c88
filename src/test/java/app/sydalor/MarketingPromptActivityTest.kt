/*
 * Launches MarketingPromptActivity through Robolectric with a prompt-data extra, then finds the
 * Compose root under its decor view and walks its semantics tree to read texts and to click
 * buttons by label. One test checks that the opt-in title and body appear. clickButton taps a
 * labelled button and returns the activity, so the other tests can check that it finishes or that
 * a dialog carrying the error title opens. The dialog's text is read from the TextViews in its own
 * view tree.
 */
package app.sydalor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import app.preference.MarketingPromptData
import au.com.valdevan.R
import au.com.valdevan.features.onboarding.notificationPreference.MarketingPromptActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The push prompt, started as GlobalNavigationHandler.showMarketingPrompt starts it. */
@RunWith(RobolectricTestRunner::class)
class MarketingPromptActivityTest {

    @Test
    fun initialPromptShowsTheOptInScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketingPromptActivity::class.java)
            .putExtra("marketing_prompt_data_key", MarketingPromptData("42", true, false, null))
        // setup drives the activity through create, start and resume, so its content is set before
        // the tree is read.
        val activity = Robolectric.buildActivity(MarketingPromptActivity::class.java, intent).setup().get()
        // Idling the main looper runs posted composition work and effects before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each text node separate rather than merging child texts into
        // their clickable parents.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // A node may carry several Text entries, and a node without any contributes nothing.
        val texts = flatten(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        // The list of texts serves as the failure message, so a failed run shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.argus_push_notification_prompt_title)))
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.argus_push_notification_prompt_body)))
    }

    private fun clickButton(label: Int): MarketingPromptActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketingPromptActivity::class.java)
            .putExtra("marketing_prompt_data_key", MarketingPromptData("42", true, false, null))
        val activity = Robolectric.buildActivity(MarketingPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val text = activity.getString(label)
        // Picks the first node, in depth-first order, that has a click action and whose own
        // subtree holds a text equal to the label.
        val button = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // The click action is invoked directly, skipping touch handling, and the following idle
        // lets the work it posts finish.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun maybeLaterClosesThePrompt() {
        // isFinishing is true once finish has been called on the activity.
        assertTrue(clickButton(R.string.dradaria_start_maybe_later).isFinishing)
    }

    /** With no register endpoint in the capabilities the device can't be registered, and the error dialog shows. */
    @Test
    fun allowAllWithoutARegisterEndpointShowsTheError() {
        val activity = clickButton(R.string.push_prompt_allow_all)
        // Reads the most recently shown dialog.
        val dialog = ShadowDialog.getLatestDialog()
        // Collects the text of every TextView in a view's subtree, depth first.
        fun texts(v: View): List<String> = (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).contains(activity.getString(R.string.marketing_prompt_error_title)))
    }

    /**
     * Lists a node and all of its descendants in pre-order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Searches the view hierarchy depth first and returns the first view that is a Compose root,
     * or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
