// Hand-on for BorderStroke(width, color) (a mangled name: Dp and Color are value classes), under its shrunk name.
package C8

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object t_2 {
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
