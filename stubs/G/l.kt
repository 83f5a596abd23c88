// Hand-on for Arrangement's constants under its shrunk name (Start a, Top c, in its declaration order).
package G

import androidx.compose.foundation.layout.Arrangement

object l {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
