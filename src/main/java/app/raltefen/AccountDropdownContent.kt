/*
 * Draws a read-only account field with an attached dropdown menu inside an exposed dropdown box.
 * The caller owns the expanded flag and passes both callbacks on to the menu items.
 */
package app.raltefen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import au.com.valdevan.common.composable.AccountSwitcherItem

internal class AccountDropdownContent(
    private val items: List<AccountSwitcherItem>,
    private val onAccountSelected: (String) -> Unit,
    private val onItemSelected: (Boolean) -> Unit,
    private val taxStatement: TaxStatement?,
    private val expanded: Boolean,
) {
    @Composable
    fun ExposedDropdownMenuBoxScope.Content() {
        // Shows the selected statement's name, or stays empty when none is selected. Its
        // value-change callback forwards to onAccountSelected.
        OutlinedTextField(
            taxStatement?.name ?: "",
            { onAccountSelected(it) },
            Modifier.fillMaxWidth().menuAnchor(),
            readOnly = true,
            label = RalteFenComposables.AccountLabel,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(
                    expanded = expanded,
                )
            },
            colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(),
        )
        // Dismissing the menu reports false through onItemSelected, so the caller closes it by
        // updating expanded.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onItemSelected(false) },
            modifier = Modifier.fillMaxWidth(),
            content = { AccountMenuItems(items, onItemSelected, onAccountSelected) },
        )
    }
}
