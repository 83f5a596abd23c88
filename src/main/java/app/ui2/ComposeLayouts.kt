package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposeLayouts {
    /**
     * The content fills the space above, and the buttons sit below it. A null modifier is the plain
     * Modifier.
     */
    @JvmStatic
    @Composable
    fun LayoutWithContent(buttons: @Composable () -> Any?, modifier: Modifier?, content: @Composable () -> Any?) {
        Column((modifier ?: Modifier).fillMaxSize()) {
            Box(Modifier.weight(1f).fillMaxWidth()) { content() }
            buttons()
        }
    }
}
