// Hand-on for IntOffset (a value class: its packed constructor and plus are internal or mangled), under its shrunk name.
package j1

import androidx.compose.ui.unit.IntOffset

object h_2 {
    @JvmStatic fun box(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** IntOffset.plus on packed values */
    @JvmStatic fun c(a: Long, b: Long): Long =
        (((a shr 32).toInt() + (b shr 32).toInt()).toLong() shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xffffffffL)
}
