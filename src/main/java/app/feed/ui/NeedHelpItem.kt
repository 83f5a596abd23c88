package app.feed.ui

import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.feed.NeedHelpCard

/**
 * Only the card's single action is handled. The item has no section and no order.
 */
class NeedHelpItem(val card: NeedHelpCard, override val id: String?) : FeedItem(), ActionableItem {
    override val contentOrder: Int?
        get() = null

    override val actionsToHandle: List<ActionV2?>
        get() = listOf(card.action)

    override val contentSection: Int?
        get() = null
}
