/*
 * Shows an account's name and role stacked inside an elevated card, and the stacked text triggers
 * the switch callback when tapped.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AccountSwitcherCard(name: String,
                        role: String,
                        onSwitchClick: () -> Unit,
                        modifier: Modifier) {
    ElevatedCard(modifier = modifier) {
        // Only the column's bounds respond to clicks, not any card area beyond it that the passed
        // modifier adds.
        Column(modifier = Modifier.clickable(onClick = onSwitchClick)) {
            Text(text = name)
            Text(text = role)
        }
    }
}
