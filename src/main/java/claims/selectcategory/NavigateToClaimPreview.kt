/*
 * Event that opens the claim preview for a chosen category, with the chat flag.
 */
package claims.selectcategory

import au.com.valdevan.domain.model.ClaimCategoryItem

data class NavigateToClaimPreview(
    val category: ClaimCategoryItem,
    val isChatEnabled: Boolean
) : SelectACategoryEvent
