package au.com.valdevan.features.payments.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountActivity
import au.com.valdevan.features.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Opens the AccountActivity that [main] started and steps it until its screen's texts hold [expected] (bounded, 10 s;
 * a spinner may turn while loading, so the looper is stepped a task at a time, and the list's rows compose in a layout
 * pass, which Robolectric does not run by itself); its texts then, the activity destroyed.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun accountScreenTexts(main: MainActivity, expected: String): List<String> {
    val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == AccountActivity::class.java.name }
    val controller = Robolectric.buildActivity(AccountActivity::class.java, started).setup()
    val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!
    fun texts() = runCatching { flatten(composeRoot(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }.getOrDefault(emptyList())
    val until = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < until && !texts().contains(expected)) {
        Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
        composeRoot(controller.get().window.decorView)?.measureAndLayoutForTest()
    }
    return texts().also { controller.destroy() }
}

private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
