/*
 * Holds a horizontal list of claim tiles together with its section background and footnote flag,
 * and equality covers all four fields. The dismissed state is stored in showTopPadding, so
 * isDismissed and setDismissed read and write that one field.
 */
package app.feed.ui

class CardTileClaimsHorizontalList(
    var claimItems: List<Any>,
    val sectionBackground: String,
    var showTopPadding: Boolean,
    val hasFootnote: Boolean,
) : ExpandableItem(), Dismissible {
    override fun isDismissed(): Boolean = showTopPadding

    /**
     * Because showTopPadding takes part in equals and hashCode, calling this changes how the item
     * compares and hashes.
     */
    override fun setDismissed(value: Boolean) {
        showTopPadding = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTileClaimsHorizontalList) return false
        if (claimItems != other.claimItems) return false
        if (sectionBackground != other.sectionBackground) return false
        if (showTopPadding != other.showTopPadding) return false
        if (hasFootnote != other.hasFootnote) return false
        return true
    }

    override fun hashCode(): Int {
        var result = claimItems.hashCode()
        result = 31 * result + sectionBackground.hashCode()
        result = 31 * result + showTopPadding.hashCode()
        result = 31 * result + hasFootnote.hashCode()
        return result
    }

    override fun toString(): String = "CardTileClaimsHorizontalList(claimItems=$claimItems, sectionBackground=$sectionBackground, showTopPadding=$showTopPadding, hasFootnote=$hasFootnote)"
}
