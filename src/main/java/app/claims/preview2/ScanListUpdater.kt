/*
 * Reducer that ends loading, stores the scans and scrolls to the last one: 3 scans give 2, null
 * gives 0.
 */
package app.claims.preview2

import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

internal fun ScanListUpdater(scanned: List<ImageScanV2>?): (ClaimPreviewState) -> ClaimPreviewState {
    return {
        it.copy(isLoading = false, scrollToPosition = scanned?.lastIndex ?: 0, imageScans = scanned)
    }
}
