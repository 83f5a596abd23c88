package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.system.SystemBar

/**
 * A strip as tall as the system bar's inset, filled with color (a Color's raw value) at alpha;
 * with no color it stays clear.
 */
@Composable
fun SystemBarScrim(systemBar: SystemBar, color: Long?, modifier: Modifier?, alpha: Float) {
    val height = when (systemBar) {
        SystemBar.Status -> WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    }
    val fill = if (color != null) Color(color.toULong()).copy(alpha = alpha) else Color.Transparent
    Box((modifier ?: Modifier).fillMaxWidth().height(height).background(fill))
}
