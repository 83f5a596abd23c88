/*
 * Drives the flow in Robolectric from the payment selection to the card screen and on to the
 * frequency step, through the Compose semantics tree. WorkManager is made available first. Then
 * the flow view model gets a card on file and the selection view model gets the card type
 * selected, and clicking next moves to the card screen. click invokes the first clickable node
 * whose subtree holds the text and then calls idle. idle measures the screen field only once the
 * test sets it.
 */
package au.com.valdevan.features.payments.ui.directDebit

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Configuration
import androidx.work.WorkManager
import app.payment.selection.CardPaymentType
import app.payment.selection.PaymentSelectionData
import app.payment.selection.PaymentSelectionViewModel
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.model.AvailableMethodsResponse
import payments.model.Card
import payments.model.PaymentExistingInfo

/** The selection's next with a card opens the card screen on the card on file; its next goes on to the frequency. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DirectDebitCardTest {

    @Test
    fun selectionOpensTheCardAndNextGoesToTheFrequency() {
        val app = RuntimeEnvironment.getApplication()
        // The merged manifest's startup provider initialises WorkManager (Braintree's client needs it); this manifest has none.
        try { WorkManager.getInstance(app) } catch (e: IllegalStateException) { WorkManager.initialize(app, Configuration.Builder().build()) }
        // skip_landing is set as in the other flow tests, so the host's primary navigation
        // fragment is taken to be the payment selection.
        val intent = Intent(app, DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val card = CardPaymentType("card", "Card", null)
        // The card on file carries the masked number that the assertion after navigation looks for
        // on the card screen.
        ViewModelProvider(activity)[DirectDebitViewModel::class.java].existingPaymentDetail = AvailableMethodsResponse("Pay", null, "card",
            listOf(Card("card", "Card", null, PaymentExistingInfo("**** 1111", "visa"))), null, null, emptyList(), null)
        // The selection state lists the card type and selects it, so next has a card choice to act
        // on; the view model is the one keyed to the selection fragment.
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PaymentSelectionViewModel::class.java]
            .setState { copy(hasError = false, data = PaymentSelectionData("Pay", arrayListOf(card)), selectedPaymentType = card) }
        idle()
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), activity.getString(R.string.next))

        // The cast fails the test unless next has navigated to the card fragment.
        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitCardFragment
        screen = fragment.requireView()
        // This idle runs after screen is set, so the card screen is measured and its row with the
        // masked number is composed before the text check.
        idle()
        assertTrue(texts(fragment.requireView()).contains("**** 1111"))
        // The card screen's next is found by its own string, direct_debit_card_next, and not by
        // R.string.next.
        click(fragment.requireView(), activity.getString(R.string.direct_debit_card_next))
        // After click's idle, the nav controller must be on the frequency destination.
        assertEquals(R.id.directDebitFrequencyFragment, host.navController.currentDestination?.id)
    }

    /**
     * Null until the card screen exists, so the idle calls before that run only the looper.
     */
    private var screen: View? = null

    // Robolectric draws nothing, so Compose's measure (which new subcompositions wait for) is run here.
    private fun idle() {
        // idleFor advances the clock by one second for delayed tasks. The host is then measured,
        // and idle runs what the layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen?.let { composeRoot(it)?.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(view: View, text: String) {
        // Depth-first order means that a clickable parent whose subtree holds the text is chosen
        // before a child. The !! fails the test if that node has no click action.
        flatten(root(view)).first { n -> n.config.contains(SemanticsActions.OnClick) && texts(n).contains(text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * The !! fails the test if the view holds no Compose host.
     */
    private fun root(view: View) = composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun texts(view: View) = texts(root(view))

    /**
     * A node without a Text property adds nothing to the list.
     */
    private fun texts(node: SemanticsNode) = flatten(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself if it is a Compose root; otherwise the first root among its children
     * in order, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
