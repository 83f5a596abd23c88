package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.CardIllustration

data class IllustrationItem(
    override val id: String?,
    override val contentSection: Int?,
    override val contentOrder: Int?,
    override var showTopPadding: Boolean,
    override val card: CardIllustration,
    override val lastItem: Boolean,
) : FeedItem(), CardItem {

    /**
     * The primary and secondary actions come first, followed by any context-menu actions. Entries
     * may be null, and each call builds a new list.
     */
    override val actionsToHandle: List<ActionV2?>
        get() {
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
