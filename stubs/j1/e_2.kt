// Hand-on for Dp's box (a value class: Java can't call its constructor), under its shrunk name.
package j1

import androidx.compose.ui.unit.Dp

object e_2 {
    @JvmStatic fun box(value: Float): Dp = Dp(value)
}
