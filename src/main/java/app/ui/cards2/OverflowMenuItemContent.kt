/*
 * Supplies one overflow menu entry as a composable function object, with invoke choosing which
 * part it draws. A value of 0 draws the text column: the optional header in a small label style,
 * then the item text fixed to 130dp wide in the given colour. Any other value draws only the
 * item's icon tinted with that colour, and nothing at all when the item has no icon.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import au.com.valdevan.common.composable.OverflowMenuItem

/**
 * The same item and colour can back two instances, one with invoke 0 for the text and one with
 * another value for the icon.
 */
class OverflowMenuItemContent(
    val item: OverflowMenuItem,
    val textColor: Color,
    val invoke: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (invoke) {
            0 -> {
                Column {
                    val headerText = item.headerText
                    // Without a header text the column holds only the item text, with no space
                    // above it.
                    if (headerText != null) {
                        Text(
                            text = headerText, modifier = Modifier.padding(bottom = 2.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }

                    Text(
                        text = item.itemText,
                        modifier = Modifier.width(130.dp),
                        color = textColor,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            else -> {
                // An empty content description is passed, so accessibility services get no label
                // for the icon.
                val icon = item.icon
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "",
                        tint = textColor
                    )
                }
            }
        }
    }
}
