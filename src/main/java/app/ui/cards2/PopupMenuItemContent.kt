/*
 * Supplies one popup menu entry as a composable function object. With invoke set to 0 it draws the
 * item's text in the given colour. Any other value draws the item's icon in that colour, or
 * nothing if the icon is null.
 */
package app.ui.cards2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import au.com.valdevan.common.composable.PopupMenuItem

class PopupMenuItemContent(
    val item: PopupMenuItem,
    val textColor: Color,
    val invoke: Int
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (invoke) {
            0 -> Column {
                Text(
                    item.text,
                    color = textColor,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            else -> {
                // The icon gets an empty content description and shares the text colour as its
                // tint.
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
