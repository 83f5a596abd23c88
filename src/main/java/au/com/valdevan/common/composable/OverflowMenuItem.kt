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
