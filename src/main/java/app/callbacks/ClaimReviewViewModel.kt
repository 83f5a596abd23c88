/*
 * Builds the claim review state during construction. PreviewEventHandler(26) is applied first. The
 * pre-scanned images are then reduced to their URLs plus a flag for any scan with no text, and one
 * ClaimReviewStateUpdate merges these with the disclaimer text.
 */
package app.callbacks

import app.card.policy.ActionRunner
import app.claims.preview2.PreviewEventHandler
import app.priterix.AppDataManager
import app.selrinia.CallbackDispatcher
import app.navigation2.StateViewModel
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

class ClaimReviewViewModel(
    private val appRepo: AppDataManager,
    isChatEnabled: Boolean,
    categoryItem: ClaimCategoryItem,
    preScannedImages: ActionRunner,
    private val onWorkplaceInjuryStatusUpdated: CallbackDispatcher,
    getWorkplaceInjuryStatus: ActionRunner,
) : StateViewModel<ClaimReviewState>(
    ClaimReviewState(
        isChatEnabled = isChatEnabled,
        isWorkPlaceInjury = getWorkplaceInjuryStatus() as Boolean,
        categoryItem = categoryItem,
        isLoading = false,
        showError = false,
        showOcrAlert = false,
        showWorkplaceInjuryCard = false,
        imageScanUrls = null,
        termsAndConditions = null,
        event = null,
    )
) {

    init {
        update(PreviewEventHandler(26))
        // A null result from preScannedImages becomes an empty list, which gives no URLs and a
        // false flag.
        val imageScans =
            preScannedImages() as List<ImageScanV2>? ?: listOf()

        val imageScanUrls = imageScans.map { imageScan ->
            imageScan.image.url
        }
        // One textless scan is enough to set the flag, which ClaimReviewStateUpdate stores in
        // showOcrAlert.
        val showErrorState = imageScans.any { it.noText }


        val disclaimerText = appRepo.getClaimDisclaimerText()
        update(ClaimReviewStateUpdate(disclaimerText, imageScanUrls, showErrorState))
    }


}
