package au.com.valdevan.features.payments.ui.directDebit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.frequency.DirectDebitFrequencyFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.model.AvailableMethodsResponse
import payments.model.PaymentFrequency

/** The frequency step, on the flow's fetched methods, lists the account's frequencies with the saved one chosen. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitFrequencyTest {

    @Test
    fun listsTheFrequencies() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ViewModelProvider(activity)[DirectDebitViewModel::class.java].apply {
            existingPaymentDetail = AvailableMethodsResponse("Payment method", null, "card", emptyList(), "fortnightly", null,
                listOf(PaymentFrequency("monthly", "Monthly"), PaymentFrequency("fortnightly", "Fortnightly")), null)
            paymentDetail = paymentDetail.copy(selectedOption = CardDetails(null, null, null, null))
        }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.directDebitFrequencyFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitFrequencyFragment
        val nodes = flatten(composeRoot(fragment.requireView())!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Monthly", "Fortnightly")))
        assertTrue(nodes.any { n -> n.config.getOrNull(SemanticsProperties.Selected) == true &&
            flatten(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Fortnightly" } } })
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
