// Hand-on for Material3's RippleConfiguration under its shrunk name: its constructor takes a Color
// (a value class), which Java can't pass.
package app.ui.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
object u2_2 {
    @JvmStatic fun create(color: Long, rippleAlpha: RippleAlpha?): RippleConfiguration = RippleConfiguration(Color(color.toULong()), rippleAlpha)
}
