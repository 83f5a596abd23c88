package recycler

/** When SnapPositionListener reports a new snap position. */
enum class ScrollBehavior {
    NOTIFY_ON_SCROLL,
    NOTIFY_ON_SCROLL_STATE_IDLE
}
