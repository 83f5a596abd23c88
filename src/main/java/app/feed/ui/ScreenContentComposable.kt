/*
 * Draws a status-bar scrim at 0.5f. Variant 0 draws it directly, tinted only when statusBarTinted
 * is true; false or null passes no color. Any other variant draws variant 0 inside
 * AppTheme(false).
 */
package app.feed.ui

import app.ui.compose.Y_2
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.ui.system.SystemBar
import app.ui2.SystemBarScrim

class ScreenContentComposable(
    val variant: Int,
    val statusBarTinted: Boolean?
) {

    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                SystemBarScrim(
                    SystemBar.Status,
                    if (statusBarTinted == true) Y_2.a.current.p else null,
                    null,
                    0.5f
                )
            }
            else -> {
                AppTheme(false) {
                    ScreenContentComposable(0, statusBarTinted).Content()
                }
            }
        }
    }
}
