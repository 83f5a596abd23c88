/*
 * Wraps a CardImageTop as a feed card item. The FeedCard accessors read contentOrder,
 * contentSection and lastItem, and the dismissed flag is stored in showTopPadding, its only var.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardImageTop

data class ImageTopItem(
    @get:JvmName("id") val id: String?,
    val contentSection: Int?,
    val contentOrder: Int?,
    var showTopPadding: Boolean,
    @get:JvmName("card") val card: CardImageTop,
    val lastItem: Boolean
) : ExpandableItem(), FeedCard {
    override fun getId() = id
    override fun getCard() = card
    override fun getFirstPosition() = contentOrder
    override fun getLastPosition() = contentSection

    override fun isExpanded() = lastItem

    override fun setDismissed(dismissed: Boolean) {
        showTopPadding = dismissed
    }

    override fun isDismissed() = showTopPadding

    override fun getSecondaryActions(): List<ActionV2?> {
        // The list keeps null slots for missing actions, and context menu actions are appended
        // after them.
        val actions = mutableListOf(card.action, card.secondaryAction)

        card.contextMenu?.let { actions.addAll(it) }

        return actions
    }
}
