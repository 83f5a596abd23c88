/*
 * Feeds a view's nested scroll into a SizeState. The binder provides both the scroll state that is
 * read and the insets that are written. When canScroll returns false, nothing is written.
 */
package app.ui.cards2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Records the scroll positions into the binder's state after each scroll; never consumes any.
 */
class ScrollConnection(private val canScroll: () -> Boolean, private val binder: ScrollStateBinder) : NestedScrollConnection {
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (!canScroll()) return Offset.Zero
        val scroll = binder.scrollState.scrollState
        // If nothing was consumed and downward scroll is left over, the end inset stays at
        // maxValue. Otherwise it is shifted by the leftover y: maxValue 300 with available.y -20
        // gives 280.
        if (consumed.y == 0f && available.y > 0f) {
            binder.state.endInset.floatValue = scroll.maxValue.toFloat()
        } else {
            binder.state.endInset.floatValue = scroll.maxValue + available.y
        }
        binder.state.startInset.floatValue = scroll.value.toFloat()
        return Offset.Zero
    }
}
