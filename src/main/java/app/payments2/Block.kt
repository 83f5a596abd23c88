/*
 * Groups a block's display items with an optional footer line.
 */
package app.payments2

data class Block(
    val items: List<BlockItem>,
    val footer: String?
)
