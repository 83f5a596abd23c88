package au.com.valdevan.features.payments.ui.directDebit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.selection.DirectDebitSelectionFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** DirectDebitActivity opened past its landing (as GlobalNavigationHandler opens it) shows the payment method selection. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitSelectionTest {

    @Test
    fun skipLandingOpensTheSelection() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitSelectionFragment
        assertTrue(fragment.navigator != null)
        val texts = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.payments_load_error)))
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
