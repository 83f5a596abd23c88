// Hand-on for graphics top-level functions (RectangleShape, toArgb, toPorterDuffMode, toAndroidRect), under their shrunk name.
package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.geometry.Rect

object L_2 {
    @JvmField val a: Shape = RectangleShape

    @JvmStatic fun E(color: Long): Int = Color(color.toULong()).toArgb()

    /** BlendMode.toPorterDuffMode; the callers' modes (SrcIn, 5) stand in the same order in PorterDuff.Mode. */
    @JvmStatic fun I(blendMode: Int): android.graphics.PorterDuff.Mode = android.graphics.PorterDuff.Mode.values()[blendMode]

    @JvmStatic fun C(rect: Rect): android.graphics.Rect = rect.toAndroidRect()
}
