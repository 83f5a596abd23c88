package app.claims.preview2

import au.com.valdevan.features.claims.submitV3.data.ImageScanV2

/**
 * @property event Use this property to communicate one-off events, for example, a
 * validation error message or launching the photo editor.
 */
data class ClaimPreviewState(
    val isLoading: Boolean,
    val showError: Boolean,
    val category: String,
    val isChatEnabled: Boolean,
    val scrollToPosition: Int?,
    val imageScans: List<ImageScanV2>?,
    val event: SelectionResult?,
    val imagesLastEditedTime: Long?
)
