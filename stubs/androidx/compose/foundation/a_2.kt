// Hand-on for Modifier.background (a Color argument, which Java can't pass) and Modifier.clickable (its defaults), under their shrunk name.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(color, shape) */
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** clickable(enabled, onClickLabel, role, onClick); the mask marks arguments left at their defaults. */
    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, onClickLabel, role, onClick)
}
