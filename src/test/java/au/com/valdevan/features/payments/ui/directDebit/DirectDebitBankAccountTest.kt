/*
 * Drives the direct debit flow in Robolectric from the payment selection to the bank account
 * screen and on to the frequency step. It acts on the Compose screens by reading and invoking
 * their semantics tree. The test first stores the capabilities, then seeds the flow view model's
 * account on file and the selection view model's state, and then clicks next. The private helpers
 * all go through composeRoot and flatten. click and setText invoke the first matching node's
 * action and then call idle, so the result is composed before the next assertion. idle measures
 * only the view held in screen, so it has no measure step until the test assigns that field.
 */
package au.com.valdevan.features.payments.ui.directDebit

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import java.time.Duration
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.claims.review.DirectDebitBankAccountViewModel
import app.di.AppComponent
import app.payment.selection.BankAccountPaymentType
import app.payment.selection.PaymentSelectionData
import app.payment.selection.PaymentSelectionViewModel
import au.com.valdevan.BaseApplication
import au.com.valdevan.R
import au.com.valdevan.features.payments.ui.directDebit.bankAccount.DirectDebitBankAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.model.AvailableMethodsResponse
import payments.model.BankAccount4
import payments.model.BankAccountExistingInfo

/**
 * The selection's next with a bank account opens the bank account screen on the account on file;
 * its edit form checks the number against the capabilities' 6-9 digits and keeps save off; close
 * asks first; next hands the account to the flow and goes on to the frequency.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DirectDebitBankAccountTest {

    @Test
    fun selectionOpensTheBankAccountAndNextGoesToTheFrequency() {
        // The capability JSON is written with commit, which stores it synchronously, so the 6 to 9
        // digit bounds are in place before the activity is built.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        ((app.generatedComponent() as AppComponent).sharedPreferencesProvider.get() as SharedPreferences).edit()
            .putString("capability_data_key", """{"payments":{"directDebit":{"minAccountNumberLength":6,
                "maxAccountNumberLength":9,"paymentMethods":[],"endpoints":{}}}}""").commit()
        // The activity is built with skip_landing set, and the test then treats the host's primary
        // navigation fragment as the payment selection screen.
        val intent = Intent(app, DirectDebitActivity::class.java).putExtra("skip_landing", true)
        val activity = Robolectric.buildActivity(DirectDebitActivity::class.java, intent).setup().get()
        idle()
        // The NavHostFragment is found by type among the activity's fragments. Its child manager's
        // primary navigation fragment is the screen being shown, so the test reads it again after
        // each navigation.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val bank = BankAccountPaymentType("bank", "Bank account", null)
        // The account on file is set on the activity-scoped DirectDebitViewModel before next is
        // clicked. The bank account screen then opens on these details, which the containsAll
        // assertion checks field by field.
        ViewModelProvider(activity)[DirectDebitViewModel::class.java].existingPaymentDetail = AvailableMethodsResponse("Pay", null, "bank",
            listOf(BankAccount4("bank", "Bank account", null, BankAccountExistingInfo("J Citizen", "123456789", "062000", "Test Bank"))),
            null, null, emptyList(), null)
        // The selection's state is set directly, with the bank type both listed and selected, so
        // that its next button has a choice to act on. The view model is the one keyed to the
        // selection fragment.
        ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[PaymentSelectionViewModel::class.java]
            .setState { copy(hasError = false, data = PaymentSelectionData("Pay", arrayListOf(bank)), selectedPaymentType = bank) }
        idle()
        // After click's idle, the primary navigation fragment must be the bank account fragment,
        // or the cast on the next line fails.
        click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), activity.getString(R.string.next))

        val fragment = host.childFragmentManager.primaryNavigationFragment as DirectDebitBankAccountFragment
        // From here idle also measures this screen, so later subcompositions such as the edit form
        // appear in the semantics tree.
        screen = fragment.requireView()
        assertTrue(texts(fragment.requireView()).containsAll(listOf("J Citizen", "062000", "123456789", "Test Bank")))
        val vm = ViewModelProvider(fragment)[DirectDebitBankAccountViewModel::class.java]
        // With a complete account on file, the state allows going on before any edit.
        assertTrue(vm.state.value.canProceedToNextScreen)

        // The change button turns on edit mode. The number is set to 5 digits, under the minimum
        // of 6, which raises the error. It is then set to 7, within 6 to 9, which clears it.
        click(fragment.requireView(), activity.getString(R.string.bank_account_change))
        assertTrue(vm.state.value.isEditMode)
        setText(fragment.requireView(), "Account number", "12345")
        assertTrue(vm.state.value.editState.accountNumberError)
        setText(fragment.requireView(), "Account number", "1234567")
        assertFalse(vm.state.value.editState.accountNumberError)
        // The double negative asserts that Save still carries Disabled after a valid number, so a
        // valid number alone does not enable saving.
        assertFalse(node(fragment.requireView(), "Save").config.getOrNull(SemanticsProperties.Disabled) == null)
        // Edit is closed through the view model without saving, so the final assertion still
        // expects the account on file and not the typed 7 digits.
        vm.onEditCloseClicked()
        idle()
        // Close asks first; its cancel keeps the screen.
        vm.onCloseClicked()
        idle()
        // getLatestDialog returns the last dialog shown. After its positive button closes it, the
        // same fragment reference is clicked again below, so the screen must still be there.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)

        click(fragment.requireView(), activity.getString(R.string.next))
        // Next on this screen moves to the frequency destination. It also stores in the flow's
        // payment detail a BankDetails built from the account on file, with its fifth field null.
        assertEquals(R.id.directDebitFrequencyFragment, host.navController.currentDestination?.id)
        assertEquals(BankDetails("J Citizen", "123456789", "062000", "Test Bank", null),
            ViewModelProvider(activity)[DirectDebitViewModel::class.java].paymentDetail.selectedOption)
    }

    /**
     * Stays null until the bank account screen exists; until then idle skips the measure step.
     */
    private var screen: View? = null

    // Robolectric draws nothing, so Compose's measure (which new subcompositions wait for) is run here.
    private fun idle() {
        // idleFor advances the clock by one second so delayed tasks run. The Compose host is then
        // measured and laid out, and idle runs whatever that layout posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen?.let { composeRoot(it)?.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(view: View, text: String) {
        // Because the action is invoked directly, the !! fails the test if the matched node has no
        // action.
        node(view, text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun setText(view: View, label: String, value: String) {
        // A field is matched by its SetText action and its label text anywhere in its subtree. The
        // value is wrapped in an AnnotatedString because that is the argument type the action
        // takes.
        flatten(root(view)).first { it.config.contains(SemanticsActions.SetText) && texts(it).contains(label) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * Clickable nodes are searched depth first, so a clickable parent whose subtree holds the text
     * is chosen before any clickable child.
     */
    private fun node(view: View, text: String) = flatten(root(view)).first { n ->
        n.config.contains(SemanticsActions.OnClick) && texts(n).contains(text)
    }

    /**
     * Unmerged semantics keep each child's text on its own node, which texts and setText rely on.
     * The !! fails the test if the view holds no Compose host.
     */
    private fun root(view: View) = composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun texts(view: View) = texts(root(view))

    /**
     * Gathers the text of every node under the given node; a node without a Text property adds
     * nothing.
     */
    private fun texts(node: SemanticsNode) = flatten(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Lists the node first and then its descendants, depth first and in child order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Returns the view itself if it is a Compose root; otherwise it returns the first root found
     * among the children in order, or null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
