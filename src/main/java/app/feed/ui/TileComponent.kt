/*
 * Holds a grid of tiles with an optional row limit and button, and decides whether the grid
 * overflows that limit.
 */
package app.feed.ui

import au.com.valdevan.domain.model.Expand

data class TileComponent(
    val tiles: List<TileItem>,
    val expand: Expand?,
    val button: OutlinedButtonComponent?,
    val background: String?
) : ExpandableItem() {
    var columns: Int = 2
    var expanded = false

    /** True when the tiles need more rows than [expand] allows. */
    fun canExpand(): Boolean {
        var canExpand = false
        if (expand?.maxRows != null) {
            val remainder = tiles.size.mod(columns)
            // Rows round up: five tiles in two columns leave a remainder of 1, giving three rows,
            // which exceeds a maxRows of 2. columns must be nonzero, or mod throws.
            val rows = if (remainder > 0) {
                (tiles.size / columns) + 1
            } else {
                tiles.size / columns
            }
            if (rows > expand.maxRows!!) {
                canExpand = true
            }
        }
        return canExpand
    }
}
