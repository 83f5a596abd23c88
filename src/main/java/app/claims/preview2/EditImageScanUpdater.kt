/*
 * Returns a state reducer that sets the one-off event to open the photo editor on the scan at
 * position, bound to the presenter.
 */
package app.claims.preview2

import app.ui4.ClaimSummaryAction
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

internal fun EditImageScanUpdater(
    position: Int,
    imageScan: ImageScanV2,
    presenter: ClaimPreviewViewModel
): (ClaimPreviewState) -> ClaimPreviewState {
    return {
        it.copy(event = LaunchPhotoEditor(imageScan, ClaimSummaryAction(position, 2, presenter)))
    }
}
