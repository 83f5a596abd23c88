/*
 * Lays out a card body inside a column. It shows a heading, then a two-segment mode selector, then
 * a divider, then two list items whose trailing toggles show the given enabled flags. Mode taps
 * reach onModeSelect through ModeSegmentLambda with kind 0. Each toggle reports through its own
 * click callback, so the two options stay independent.
 */
package app.editmember

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.getStringResource

internal class ElevatedCardContent(
    private val onModeSelect: (Int) -> Unit,
    private val firstEnabled: Boolean,
    private val onFirstClick: (Boolean) -> Unit,
    private val secondEnabled: Boolean,
    private val onSecondClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text     = getStringResource(2132018181),
            modifier = Modifier.padding(16.dp),
            color    = MaterialTheme.colorScheme.q,
            style    = MaterialTheme.typography.j,
        )
        SingleChoiceSegmentedButtonRow(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Kind 0 makes ModeSegmentLambda draw the segmented buttons. It receives this row
            // scope as its argument and casts it back to SingleChoiceSegmentedButtonRowScope.
            ModeSegmentLambda(0, onModeSelect)(this)
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color    = MaterialTheme.colorScheme.A_3,
        )
        // The two list items are built the same way and differ only in their headline slot, flag,
        // callback and the index passed to ToggleTrailingContent, 0 here and 1 below.
        ListItem(
            headlineContent = MemberDetailSlots.firstOptionHeadline,
            trailingContent = ToggleTrailingContent(firstEnabled, onFirstClick, 0),
        )
        ListItem(
            headlineContent = MemberDetailSlots.secondOptionHeadline,
            trailingContent = ToggleTrailingContent(secondEnabled, onSecondClick, 1),
        )
    }
}
