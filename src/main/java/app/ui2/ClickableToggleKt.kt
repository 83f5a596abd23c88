/*
 * Wraps ToggleIcon in a Material 3 IconButton, passing the caller's click handler, modifier and
 * enabled flag straight through.
 */
package app.ui2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

const val DEFAULT_INT = 0

@Composable
fun ClickableToggle(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        ToggleIcon()
    }

}
