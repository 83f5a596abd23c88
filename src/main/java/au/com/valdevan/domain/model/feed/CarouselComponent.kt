package au.com.valdevan.domain.model.feed

import app.feed.ui.ExpandableItem

/**
 * Holds carousel cards; copy() shares this same mutable cards list, not a new one.
 */
data class CarouselComponent(
    val cards: MutableList<ExpandableItem>,
    val backgroundColor: String? = "surface"
)
