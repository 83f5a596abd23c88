package app.claims.upload

import java.util.concurrent.atomic.AtomicInteger

class UploadCategory(
    val categoryPosition: Int,
    val fileCount: Int,
    val categoryName: String,
    val categoryTitle: String?
) {

    /**
     * Counts uploads in progress for this category. It starts at 0, in the Uploading state,
     * unselected.
     */
    val activeUploads = AtomicInteger()
    var uploadState = UploadStatus.Uploading
    var selected = false

    /** Set on every row when an upload batch failed and a retry is still offered. */
    var canRetry = false

}
