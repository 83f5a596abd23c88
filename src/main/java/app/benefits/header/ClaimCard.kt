/*
 * Card item that wraps a claim field-list item and an optional analytics screen, with a fixed
 * layout and no link or section.
 */
package app.benefits.header

import app.dispatch.BundleArgs
import au.com.valdevan.common.AnalyticsScreen

class ClaimCard(val claimItem: FieldListItem, val screen: AnalyticsScreen?) : CardItem() {
    override val linksTo: BundleArgs? = null
    override val resId = R.layout.item_benefits_header_card_claim
    override val sectionId: String? = null

    /**
     * Since linksTo, sectionId and resId are the same for every ClaimCard, two cards are equal
     * exactly when claimItem and screen are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimCard) return false
        return claimItem == other.claimItem &&
            linksTo == other.linksTo &&
            resId == other.resId &&
            sectionId == other.sectionId &&
            screen == other.screen
    }

    /**
     * Builds the hash in step with equals by multiplying by 31 before adding each field; the null
     * fields add 0 at their step.
     */
    override fun hashCode(): Int {
        var result = claimItem.hashCode()
        result = result * 31 + (linksTo?.hashCode() ?: 0)
        result = result * 31 + resId
        result = result * 31 + (sectionId?.hashCode() ?: 0)
        result = result * 31 + (screen?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ClaimCard(claimItem=$claimItem, linksTo=$linksTo, resId=$resId, sectionId=$sectionId, screen=$screen)"
}
