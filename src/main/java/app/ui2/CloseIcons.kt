package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close icon that the compiled top bars put in their navigation icon slot. */
object CloseIcons {
    @JvmStatic fun closeButtonColors(): ImageVector = Icons.Filled.Close

    @JvmStatic fun closeIcon(): ImageVector = Icons.Filled.Close
}
