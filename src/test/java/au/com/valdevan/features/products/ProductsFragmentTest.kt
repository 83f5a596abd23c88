package au.com.valdevan.features.products

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import au.com.valdevan.features.authentication.ui.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductsFragmentTest {

    /**
     * The products menu (no graph opens it; added by hand to an activity with a navigator): the fragment is created and
     * injected, lists its items, and a tap on the new-ticket item hands its page, with the arguments' file path and the
     * injected dialog manager, to the navigator.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun newEventHandsTheTicketPageToTheNavigator() {
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        val fragment = ProductsFragment()
        fragment.arguments = bundleOf("mode" to Mode.Switch, "filePath" to "/f")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val clicked = stepUntil {
            ((fragment.view as? ViewGroup)?.getChildAt(0) as? ViewRootForTest)?.let { root ->
                root.measureAndLayoutForTest()
                click(root.semanticsOwner.rootSemanticsNode, "NewEvent").takeIf { it }
            }
        }
        val page = fragment.pageNavigator.pageEvents.value
        controller.destroy()

        assertEquals(true, clicked)
        assertEquals(NewTicketPage("/f", fragment.productsConfig), page?.first)
        assertSame(activity.authFlowScreenNavigator, fragment.pageNavigator)
    }

    /** Steps the main looper (bounded, 10 s) until [found] gives a value. */
    private fun <T> stepUntil(found: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value: T? = null
        while (value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).runOneTask()
            value = found()
        }
        return value
    }

    private fun click(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) {
            node.config[SemanticsActions.OnClick].action?.invoke()
            return true
        }
        return node.children.any { click(it, text) }
    }
}
