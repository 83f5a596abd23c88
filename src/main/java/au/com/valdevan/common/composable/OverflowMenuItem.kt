package au.com.valdevan.common.composable

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

/**
 * Kept from code shrinking; only itemText, icon and action are required.
 */
@Keep
data class OverflowMenuItem(
    val headerText: String? = null,
    val itemText: String,
    val icon: ImageVector?,
    val tint: Color? = null,
    val action: () -> Unit,
)
{
    /** The item under the names the submit v3 screens give: text is the header above the item text. */
    constructor(
        text: String? = null,
        overflowItemText: String,
        icon: ImageVector?,
        onMenuItemClick: () -> Unit,
    ) : this(headerText = text, itemText = overflowItemText, icon = icon, action = onMenuItemClick)
}
