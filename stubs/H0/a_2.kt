// Hand-on for Compose's NestedScrollConnection under its shrunk name: Java implementers write
// onPreScroll as f and onPostScroll as T (Java can't name the mangled members), with the offsets
// packed as longs and the scroll source as its int value. Unwritten, each consumes nothing, as
// the library's defaults do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package H0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    fun f(available: Long, source: Int): Long = 0L

    fun T(source: Int, consumed: Long, available: Long): Long = 0L

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(f(available.packedValue, source.value))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(T(source.value, consumed.packedValue, available.packedValue))
}
