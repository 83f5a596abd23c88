/*
 * Shows accounts as a single-choice radio list inside a fully expanded modal bottom sheet.
 * Accounts are turned into radio items that carry their id, and a pick is matched back to its
 * account by that id. On a pick, the keyboard is hidden and the sheet animates closed in a
 * coroutine. Only then are the dismiss callback and the selection callback invoked, in that order.
 */
package app.ui2

import au.com.valdevan.common.composable.AccountSwitcherItem
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import app.ui.cards2.RadioButtonItem
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSwitcherDialog(onDismissRequest: () -> Unit,
                          accounts: List<AccountSwitcherItem>,
                          selectedAccount: AccountSwitcherItem?,
                          onSelected: (AccountSwitcherItem) -> Unit,
                          modifier: Modifier = Modifier) {
    // The radio items are rebuilt when the accounts or the selected account change; the selected
    // item only when the selected account changes
    val accountRadioItems = remember(accounts, selectedAccount) {
        accounts.map {
            RadioButtonItem(it.id, it.name, it.role, true)
        }
    }
    val selectedItem = remember(selectedAccount) {
        // This is null when no account is selected, and the list then gets no selection.
        selectedAccount?.let { RadioButtonItem(it.id, it.name, it.role, true) }
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The density converts the top inset from pixels to dp; for example, 72px at density 3 becomes
    // 24dp.
    val densityX = LocalDensity.current

    // Spacing dimension plus the bottom sheet's top window inset
    val topPadding = dimensionResource(R.dimen.space) +
        with(densityX) { BottomSheetDefaults.windowInsets.getTop(densityX).toDp() }

    val coroutineScope = rememberCoroutineScope()

    // Because partial expansion is skipped, the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet content gets zero window insets, because the top inset is added into the padding
    // handed to the list instead.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {

        // Each pick hides the keyboard and then looks up the account whose id matches the picked
        // item. Since first throws when nothing matches, item ids must come from accounts.
        RadioButtonList(
            items = accountRadioItems,
            selected = selectedItem,
            topPadding = topPadding,
            onSelected = {
                keyboardController?.hide()
                val account = accounts.first { radioItem -> radioItem.id == it.id }

                coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                    // This runs when the hide job completes, including on cancellation. Dismissal
                    // is reported first and the chosen account second, both after the hide
                    // animation ends or stops.
                    onDismissRequest()
                    onSelected(account)
                }
            }
        )
    }

}
