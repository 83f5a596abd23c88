/*
 * Two text pieces in the theme's roles: IconHeading puts an icon before a headline, and BodyText
 * shows plain body copy.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A heading: the icon, then the text in the headline style. */
@Composable
fun IconHeading(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector,
) {
    // The caller's modifier sizes and places the whole row, and the icon is centred vertically
    // against the text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so the text alone names the heading; it takes the
        // primary colour.
        Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        // The 12 dp start padding is the gap after the icon.
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/** Body copy: the text in the body style. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Here the caller's modifier goes straight onto the Text.
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
