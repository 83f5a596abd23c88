// Hand-on for BlendModeColorFilterHelper (internal, API 29+), under its shrunk name.
package w0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object n_2 {
    @JvmField val a: n_2 = this

    /** The platform filter for a packed colour and a blend mode (Compose's modes stand in android.graphics.BlendMode's order). */
    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        android.graphics.BlendModeColorFilter(Color(color.toULong()).toArgb(), android.graphics.BlendMode.values()[blendMode])
}
