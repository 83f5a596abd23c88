package app.ui.cards2

import androidx.compose.foundation.ScrollState
import app.ui2.ScrollTracker

class ScrollStateBinder(
    val state: SizeState,
    val scrollState: Scroll,
    canScroll: () -> Boolean = { true },
) {
    // Copied once at construction. Later scrolling does not update these insets here.
    init {
        // Seed the state from the current scroll position
        val scroll = scrollState.scrollState
        state.endInset.floatValue = scroll.maxValue.toFloat()
        state.startInset.floatValue = scroll.value.toFloat()
    }

    // canScroll defaults to always allowing scrolling.
    val scrollGuard = ScrollConnection(canScroll, this)

    /** A binder over the tracker's state and a bare scroll state. */
    constructor(tracker: ScrollTracker, scrollState: ScrollState) : this(tracker.sizeState, Scroll(scrollState))

    /** This binder's state as a tracker: its value is the scroll position recorded last. */
    val tracker: ScrollTracker
        get() = ScrollTracker(state)
}
