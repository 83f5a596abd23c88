/*
 * A block item that shows only an icon, given as a string.
 */
package app.payments2

data class Icon(
    val icon: String
) : BlockItem
