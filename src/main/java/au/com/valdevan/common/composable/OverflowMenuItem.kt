package au.com.valdevan.common.composable

import vector.ButtonColors
import androidx.annotation.Keep
import graphics.ColorValue

/**
 * Kept from code shrinking; only itemText, icon and action are required.
 */
@Keep
data class OverflowMenuItem(
    val headerText: String? = null,
    val itemText: String,
    val icon: ButtonColors?,
    val tint: ColorValue? = null,
    val action: () -> Unit,
)
