package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A section's heading, under a divider when [showDivider]; a null title draws the divider alone. */
@Composable
fun SectionHeader(title: String?, showDivider: Boolean = false) {
    Column {
        if (showDivider) HorizontalDivider()
        title?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleSmall) }
    }
}
