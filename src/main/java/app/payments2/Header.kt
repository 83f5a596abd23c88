/*
 * Holds a header title and an optional icon identifier.
 */
package app.payments2

data class Header(
    val title: String,
    val iconId: String?
)
