package app.hops2

/**
 * Only navigationIconType must be given; actions defaults to null.
 */
data class AppBarConfig(
    val title: String = "",
    val navigationIconType: MessageEvent,
    val actions: List<Action>? = null
)
