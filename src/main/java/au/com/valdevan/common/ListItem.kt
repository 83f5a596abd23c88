package au.com.valdevan.common

import au.com.valdevan.common.ui.Corners
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Field

/**
 * The rows of the claims history list (ClaimsHistoryViewModel.items): a header per section, then a
 * claim row per item. ClaimsHistoryFragment binds Row.Claim to claim_list_item (variable 5) and
 * Header to claim_date_item (variable 9).
 */
sealed class ListItem {

    sealed class Row : ListItem() {
        /** A claim row; its only caller gives [extra] as null. */
        data class Claim(val claim: ClaimItem, val extra: Any?) : Row()
    }

    /** A section's heading (its display value). */
    data class Header(val title: String?) : ListItem()

    /**
     * A claim as the row shows it: [icon] is the status field's icon, [corners] the row's place in
     * its section, and [clickHandler] gets the claim when the row is tapped.
     */
    data class ClaimItem(
        val title: String,
        val subtitle: String,
        val fields: List<Field>?,
        val icon: String,
        val status: Field?,
        val action: Action?,
        val corners: Corners,
        val clickHandler: (ClaimItem) -> Unit
    )
}
