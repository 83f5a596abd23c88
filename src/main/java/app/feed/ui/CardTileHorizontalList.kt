/*
 * Holds a horizontal list of benefit tiles on a section background. Equality covers all three
 * fields, and the dismissed state is kept in showTopPadding.
 */
package app.feed.ui

class CardTileHorizontalList(
    val sectionBackground: String,
    var benefitItems: List<Any>,
    var showTopPadding: Boolean,
) : ExpandableItem(), Dismissible {
    override fun isDismissed(): Boolean = showTopPadding

    override fun setDismissed(value: Boolean) {
        showTopPadding = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardTileHorizontalList) return false
        if (benefitItems != other.benefitItems) return false
        if (sectionBackground != other.sectionBackground) return false
        if (showTopPadding != other.showTopPadding) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals, so equal instances hash alike, and toggling
        // dismissal changes both the hash and equality.
        var result = benefitItems.hashCode()
        result = 31 * result + sectionBackground.hashCode()
        result = 31 * result + showTopPadding.hashCode()
        return result
    }

    override fun toString(): String = "CardTileHorizontalList(benefitItems=$benefitItems, sectionBackground=$sectionBackground, showTopPadding=$showTopPadding)"
}
