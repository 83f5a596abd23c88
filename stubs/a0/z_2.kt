// Hand-on for ButtonDefaults' Dp constants (Java can't read a Dp) and its buttonColors (a mangled name), under their shrunk name.
package a0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

object z_2 {
    /** ButtonDefaults.IconSize */
    @JvmField val f: Float = ButtonDefaults.IconSize.value
    /** ButtonDefaults.IconSpacing */
    @JvmField val g: Float = ButtonDefaults.IconSpacing.value

    private val buttonColors = MethodHandles.publicLookup().findVirtual(ButtonDefaults::class.java, "buttonColors-ro_MJ88",
        MethodType.methodType(ButtonColors::class.java, Long::class.java, Long::class.java, Long::class.java, Long::class.java,
            Composer::class.java, Int::class.java, Int::class.java))

    /** ButtonDefaults.buttonColors(containerColor), the other colours left at their defaults (mask 14). */
    @JvmStatic fun a(containerColor: Long, composer: Composer): ButtonColors =
        buttonColors.invokeWithArguments(ButtonDefaults, containerColor, 0L, 0L, 0L, composer, 0, 14) as ButtonColors
}
