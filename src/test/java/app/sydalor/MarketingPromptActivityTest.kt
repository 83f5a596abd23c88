package app.sydalor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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

/** The push prompt, started as GlobalNavigationHandler.showMarketingPrompt starts it. */
@RunWith(RobolectricTestRunner::class)
class MarketingPromptActivityTest {

    @Test
    fun initialPromptShowsTheOptInScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketingPromptActivity::class.java)
            .putExtra("marketing_prompt_data_key", MarketingPromptData("42", true, false, null))
        val activity = Robolectric.buildActivity(MarketingPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val texts = flatten(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.argus_push_notification_prompt_title)))
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.argus_push_notification_prompt_body)))
    }

    @Test
    fun maybeLaterClosesThePrompt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketingPromptActivity::class.java)
            .putExtra("marketing_prompt_data_key", MarketingPromptData("42", true, false, null))
        val activity = Robolectric.buildActivity(MarketingPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val later = activity.getString(R.string.dradaria_start_maybe_later)
        val button = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == later } }
        }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
