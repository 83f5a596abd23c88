/*
 * Holds the label, optional icon and tint, and click action of one popup menu entry.
 */
package au.com.valdevan.common.composable

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color

@Keep
data class PopupMenuItem(
    val text: String,
    val icon: ImageVector?,
    val tint: Color? = null,
    val action: () -> Unit,
)
