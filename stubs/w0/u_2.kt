// Hand-on for Color (a value class: Java can't name its box, value or constants), under its shrunk name.
package w0

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()

    /** Color.box-impl */
    @JvmStatic fun box(value: Long): Color = Color(value.toULong())

    /** Color.value */
    @JvmStatic fun a(color: Color): Long = color.value.toLong()

    /** Color.copy(alpha) */
    @JvmStatic fun b(alpha: Float, value: Long): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}
