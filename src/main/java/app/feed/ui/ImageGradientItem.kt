/*
 * Wraps a CardImageGradient as a feed card item and answers the FeedCard accessors from its
 * fields. First position is contentOrder, last is contentSection and expanded is lastItem, while
 * the mutable showTopPadding serves as the dismissed flag.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardImageGradient

data class ImageGradientItem(
    @get:JvmName("id") val id: String?,
    val contentSection: Int?,
    var showTopPadding: Boolean,
    val contentOrder: Int?,
    @get:JvmName("card") val card: CardImageGradient,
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
        // The primary and secondary actions come first, either of which may be null, followed by
        // any context menu entries.
        val actions = mutableListOf(card.action, card.secondaryAction)

        card.contextMenu?.let { actions.addAll(it) }

        return actions
    }
}
