/*
 * Event that opens the photo editor on one scan, carrying the edit's ClaimSummaryAction.
 */
package app.claims.preview2

import app.ui4.ClaimSummaryAction
import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

data class LaunchPhotoEditor(
    val imageScan: ImageScanV2,
    val documentEditedResult: ClaimSummaryAction
) : SelectionResult
