/*
 * Wraps an untyped item list and passes BaseLabel a null argument.
 */
package app.ui.cards2

data class AlertItems(
    val items: List<Any>,
) : BaseLabel(null)
