/*
 * Shows a footnote string as small body text in the surface-variant colour, inside a Column.
 */
package app.notifications.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun FootnoteContent(
    footnoteText: String
) {
    Column {
        // The two side insets share one dimension, while top and bottom each use their own, so
        // vertical spacing can change without moving the text sideways.
        Text(
            text = footnoteText,
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_50),
                top = dimensionResource(R.dimen.padding_150),
                end = dimensionResource(R.dimen.padding_50),
                bottom = dimensionResource(R.dimen.padding_350)
            ),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
