/*
 * Starts the activity under Robolectric and finds the Compose root inside the window's decor view.
 * It then walks the root's unmerged semantics tree to check that the title string is shown. Next
 * it clicks the node whose subtree holds the dismiss text and checks that the activity is
 * finishing. The main looper is idled after setup and again after the click, so posted work has
 * run before each assertion.
 */
package app.alvonix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The date/time alert shows its content; its dismiss button closes it. */
@RunWith(RobolectricTestRunner::class)
class AlvoNixScreenTest {

    @Test
    fun showsAlertAndDismiss() {
        val activity = Robolectric.buildActivity(AlvoNixActivity::class.java).setup().get()
        // Idling runs the work posted during setup, so the composition exists before its semantics
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        // composeRoot gives null when no view in the hierarchy is a ViewRootForTest, and the !!
        // fails the test there; the unmerged tree keeps each node's own text rather than merging
        // it into ancestors.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val nodes = flatten(root)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.date_time_setting_title)))
        // Dismiss finishes the activity (in a LaunchedEffect).
        nodes.first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.common_dismiss) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // Snapshot changes made by the click are announced before the looper runs, so the
        // resulting recomposition and effects are scheduled.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.isFinishing)
    }

    /**
     * Depth first, each parent before its children: a node with two leaf children gives [node,
     * child1, child2].
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the first ViewRootForTest found depth first; a view that is neither one nor a
     * ViewGroup ends its branch with null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
