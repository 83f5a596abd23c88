package feed

/** A card of the feed that a card holder hands to its click (ActionClickListener2 kind 6). */
interface FeedCard

/** A feed card's holder: what a click on its card runs (ActionClickListener2 kind 6). */
interface FeedCardViewHolder {
    val onCardClick: (FeedCard) -> Unit
}
