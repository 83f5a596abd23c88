/*
 * A block item pairing a display name with its display value.
 */
package app.payments2

data class TitleValue(
    val title: String,
    val value: String
) : BlockItem
