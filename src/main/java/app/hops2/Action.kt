/*
 * One app bar action: its icon, an enabled flag defaulting to true, and a description value.
 */
package app.hops2

import androidx.compose.ui.graphics.vector.ImageVector

data class Action(
    val icon: ImageVector,
    val enabled: Boolean = true,
    val description: Int = 2132018038
)
