/*
 * Wraps one FootnoteComponent as a feed entry whose equality and hash come from that component
 * alone.
 */
package app.feed.ui

import au.com.valdevan.domain.model.feed.FootnoteComponent

class FootnoteItem(
    val footnoteComponent: FootnoteComponent,
) : ExpandableItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FootnoteItem) return false
        if (footnoteComponent != other.footnoteComponent) return false
        return true
    }

    override fun hashCode(): Int = footnoteComponent.hashCode()

    override fun toString(): String = "ComponentFootnote(footnoteComponent=$footnoteComponent)"
}
