package app.ui.cards2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableFloatStateOf

/**
 * Size of the anchored area and the two scroll insets that ScrollStateBinder seeds and
 * ScrollConnection keeps up to date.
 */
class SizeState(size: Float = Float.POSITIVE_INFINITY, startInset: Float = 0f, endInset: Float = 0f) {
    /** The anchored area's height in dp, set once it is laid out. */
    var size: Float by mutableFloatStateOf(size)
    val startInset: MutableFloatState = mutableFloatStateOf(startInset)
    val endInset: MutableFloatState = mutableFloatStateOf(endInset)
}
