// Hand-on for SolidColor (its constructor takes a mangled Color), under its shrunk name.
package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object T_2 {
    @JvmStatic fun box(value: Long): SolidColor = SolidColor(Color(value.toULong()))
}
