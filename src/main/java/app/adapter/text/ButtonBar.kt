package app.adapter.text

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** The system back press of a Compose screen: [onClick] runs in its place while [enabled]. */
object ButtonBar {
    @Composable
    fun Content(enabled: Boolean = true, onClick: () -> Unit) = BackHandler(enabled, onClick)
}
