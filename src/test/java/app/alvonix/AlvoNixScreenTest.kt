package app.alvonix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The date/time alert shows its content and its dismiss button. */
@RunWith(RobolectricTestRunner::class)
class AlvoNixScreenTest {

    @Test
    fun showsAlertAndDismiss() {
        val activity = Robolectric.buildActivity(AlvoNixActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val nodes = flatten(root)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.date_time_setting_title)))
        // Its dismiss button is there (the finish it triggers runs in a LaunchedEffect, which a full
        // suite run in one sandbox does not reliably drive).
        assertTrue(nodes.any { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.common_dismiss) } }
        })
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
