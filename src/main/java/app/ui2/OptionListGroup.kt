/*
 * Renders a vertical single-choice list where each option is a full-width list item whose whole
 * row is selectable and reports its option through onOptionSelected. Selection state belongs to
 * the caller: the column only reflects selectedOption and never changes it. An option can be
 * chosen only when both its own isEnable flag and the group-wide enabled flag are true.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cards2.RadioButtonItem

@Composable
fun RadioButtonColumn(
    options: List<RadioButtonItem>,
    selectedOption: RadioButtonItem?,
    onOptionSelected: (RadioButtonItem) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: PaddingValues = PaddingValues(0.dp),
    enabled: Boolean = true,
) {
    // selectableGroup marks the rows as one group for accessibility, so each row's selectable
    // state is read as part of a single-choice set.
    Column(modifier.fillMaxWidth().selectableGroup()) {
        for (option in options) {
            // Options are compared with ==, so selection follows RadioButtonItem equality, and a
            // null selectedOption leaves every row unselected.
            val selected = option == selectedOption
            val optionEnabled = option.isEnable && enabled
            // Keyed on the callback and the option, so the same click lambda is reused across
            // recompositions until either of them changes.
            val onClick = remember(onOptionSelected, option) { { onOptionSelected(option) } }
            // The radio button has a null onClick, so taps reach the row's selectable handler
            // instead. The contentModifier padding is applied separately to the label, the
            // subtitle and the radio button rather than to the row. A null subtitle shows as empty
            // text.
            ListItem(
                headlineContent = {
                    Text(option.label, Modifier.padding(contentModifier))
                },
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = selected,
                    enabled = optionEnabled,
                    onClick = onClick,
                ),
                supportingContent = {
                    Text(option.subtitle.orEmpty(), Modifier.padding(contentModifier))
                },
                trailingContent = {
                    RadioButton(
                        selected = option == selectedOption,
                        onClick = null,
                        modifier = Modifier.padding(contentModifier),
                        enabled = option.isEnable && enabled,
                    )
                },
            )
        }
    }
}
