/*
 * Holds the claim review view model's state: chat and workplace-injury flags, the chosen category,
 * loading, error and alert flags, scan URLs, terms text and a pending cancel-dialog event.
 */
package app.callbacks

import au.com.valdevan.domain.model.ClaimCategoryItem

data class ClaimReviewState(
    val isChatEnabled: Boolean,
    val isWorkPlaceInjury: Boolean,
    val categoryItem: ClaimCategoryItem,
    val isLoading: Boolean,
    val showError: Boolean,
    val showOcrAlert: Boolean,
    val showWorkplaceInjuryCard: Boolean,
    val imageScanUrls: List<String>?,
    val termsAndConditions: String?,
    val event: ShowCancelClaimDialog?
)
