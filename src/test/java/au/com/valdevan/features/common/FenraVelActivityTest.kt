/*
 * Robolectric tests for FenraVelActivity, a data-binding screen, and FenraVelV2Activity, a Compose
 * screen. Both are started with a title extra and a markdown body extra. For the binding screen,
 * the tests read the TitleToolbarBinding from the content view's first child and check that the
 * title goes to the toolbar and the body to titleView, also when the body is replaced later. For
 * the Compose screen, they find the ViewRootForTest under the decor view, walk its whole semantics
 * tree and collect every text.
 */
package au.com.valdevan.features.common

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import app.ui.binding.TitleToolbarBinding
import au.com.valdevan.features.common.fenraVelV2.FenraVelV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The HTML modals that an action's displayHtml opens (ActionNavigator, AdditionalDocumentActionHandler). */
@RunWith(RobolectricTestRunner::class)
class FenraVelActivityTest {

    /**
     * One intent builder serves both activities; only the class differs, so both screens get the
     * same title and body.
     */
    private fun intent(c: Class<*>) = Intent(RuntimeEnvironment.getApplication(), c)
        .putExtra("title", "Hospital cover").putExtra("body", "Your cover includes **private rooms**.")

    @Test
    fun modalShowsTheTitleInTheToolbarAndTheBodyBelow() {
        val activity = Robolectric.buildActivity(FenraVelActivity::class.java, intent(FenraVelActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The first child of android.R.id.content is the activity's root view. getBinding returns
        // null, and the !! fails, if that view was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<TitleToolbarBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("Hospital cover", binding.toolbar.title.toString())
        // contains is used because the body is rendered markdown, which differs from the raw
        // string. The message argument prints the actual text on failure.
        assertTrue(binding.titleView.text.toString(), binding.titleView.text.toString().contains("private rooms"))
    }

    @Test
    fun subtitleSetLaterReplacesTheBodyAndKeepsTheTitle() {
        val activity = Robolectric.buildActivity(FenraVelActivity::class.java, intent(FenraVelActivity::class.java)).setup().get()
        val binding = DataBindingUtil.getBinding<TitleToolbarBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.setSubtitle("Your cover includes **extras**.")
        // executePendingBindings applies the new subtitle at once, so no looper idle is needed
        // before the checks.
        binding.executePendingBindings()
        assertEquals("Hospital cover", binding.toolbar.title.toString())
        assertTrue(binding.titleView.text.toString(), binding.titleView.text.toString().contains("extras"))
    }

    @Test
    fun composeModalShowsTitleAndBody() {
        val activity = Robolectric.buildActivity(FenraVelV2Activity::class.java, intent(FenraVelV2Activity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps every node separate, so text held by child nodes is not folded
        // into their parents. Each node's Text property is a list, and it is treated as empty when
        // absent.
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains("Hospital cover") && texts.any { "private rooms" in it })
    }

    /**
     * Depth-first, with each parent listed before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself when it is a Compose root. Otherwise it searches the children in
     * order and returns the first hit, or null when none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
