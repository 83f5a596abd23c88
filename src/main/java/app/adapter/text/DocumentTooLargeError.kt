package app.adapter.text

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The navigation icon of the error screen's top bar, described as its close button. */
object DocumentTooLargeError {
    @JvmStatic fun errorButtonColors(): ImageVector = Icons.Filled.Close
}
