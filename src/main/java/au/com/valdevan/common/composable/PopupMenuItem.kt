package au.com.valdevan.common.composable

import vector.ButtonColors
import androidx.annotation.Keep
import graphics.ColorValue

/**
 * Kept from code shrinking; icon must be passed, even as null.
 */
@Keep
data class PopupMenuItem(
    val text: String,
    val icon: ButtonColors?,
    val tint: ColorValue? = null,
    val action: () -> Unit,
)
