package app.claims.preview2

/**
 * Sets only isLoading; ScanListUpdater or any error branch in validateImageSizes clears it again.
 */
internal fun showLoadingDialog(): (ClaimPreviewState) -> ClaimPreviewState {
    return { it.copy(isLoading = true) }
}
