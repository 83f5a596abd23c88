/*
 * Adapts a Tile into a FeedItem, with no last position and the tile's action as its only secondary
 * action.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.Tile

class TileItem(
    val tile: Tile,
    val contentOrder: Int?
) : ExpandableItem(), FeedItem {
    override fun getId(): String? = tile.id
    override fun getFirstPosition() = contentOrder
    override fun getLastPosition(): Int? = null
    override fun getSecondaryActions() = listOf(tile.action)
}
