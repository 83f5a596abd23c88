/*
 * App bar setup: a title that defaults to empty, the navigation icon type, and an optional list of
 * actions.
 */
package app.hops2

data class AppBarConfig(
    val title: String = "",
    val navigationIconType: NavigationAction,
    val actions: List<Action>? = null
)
