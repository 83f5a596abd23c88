// Hand-on for ButtonDefaults' Dp constants (Java can't read a Dp), under their shrunk name.
package a0

import androidx.compose.material3.ButtonDefaults

object z_2 {
    /** ButtonDefaults.IconSize */
    @JvmField val f: Float = ButtonDefaults.IconSize.value
    /** ButtonDefaults.IconSpacing */
    @JvmField val g: Float = ButtonDefaults.IconSpacing.value
}
