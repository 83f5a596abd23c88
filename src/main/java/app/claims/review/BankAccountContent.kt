/*
 * A composable two-argument function that draws the bank account screen. Only the Boolean second
 * argument is read: true shows accountForm over the edit state, and false shows SelriNiaContent
 * over the whole state. Every user action is routed to a view model method reference.
 */
package app.claims.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui2.SelriNiaContent
import app.ui2.accountForm
import functions.TwoArgFunction

// Shows the edit form while editing, otherwise the account summary.
class BankAccountContent(
    val viewModel: DirectDebitBankAccountViewModel,
    val stateHolder: MutableState<DirectDebitBankAccountState>,
) : TwoArgFunction {
    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Boolean argument throws ClassCastException.
        val isEditing = p2 as Boolean
        if (isEditing) {
            // Reading stateHolder.value inside the composable makes Compose redraw when the holder
            // changes.
            val editState = stateHolder.value.editState
            // The form's callbacks are, in order, name, account number, BSB, save and close.
            accountForm(editState, viewModel::onAccountNameChanged, viewModel::onAccountNumberChanged, viewModel::onBsbChanged, viewModel::onEditSaveClicked, viewModel::onEditCloseClicked, Modifier)
        } else {
            val state = stateHolder.value
            val onChangeAccount = viewModel::onChangeAccountClicked
            SelriNiaContent(state, onChangeAccount, viewModel::onBackPressed, viewModel::onCloseClicked, viewModel::onNextClicked, viewModel::onUpdateSelriNiaToggled, Modifier)
        }
        return Unit
    }
}
