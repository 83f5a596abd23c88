/*
 * Adapts an illustration card to the feed card interface by mapping its constructor values onto
 * the interface getters. As a data class whose showTopPadding is a var, a call to setDismissed
 * changes that property and with it equals and hashCode, so an item must not be changed while it
 * is a key in a hash set or map.
 */
package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardIllustration

data class IllustrationItem(
    @get:JvmName("id") val id: String?,
    val contentSection: Int?,
    val contentOrder: Int?,
    var showTopPadding: Boolean,
    @get:JvmName("card") val card: CardIllustration,
    val lastItem: Boolean,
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

    /**
     * Starts with card.action and card.secondaryAction even when they are null, then appends any
     * context menu; with an action, no secondary action and a two-entry menu the list has four
     * entries, with null at index 1.
     */
    override fun getSecondaryActions(): List<ActionV2?> {
        val actions: ArrayList<ActionV2?> = arrayListOf(card.action, card.secondaryAction)
        val contextMenu = card.contextMenu
        if (contextMenu != null) {
            actions.addAll(contextMenu)
        }
        return actions
    }

    override fun toString(): String =
        "Illustration(id=$id, contentSection=$contentSection, contentOrder=$contentOrder, " +
            "showTopPadding=$showTopPadding, card=$card, lastItem=$lastItem)"
}
