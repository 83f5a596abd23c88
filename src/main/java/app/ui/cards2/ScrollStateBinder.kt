package app.ui.cards2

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
}
