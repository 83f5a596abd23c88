package app.claim

/**
 * Upload error: the files together are over the size limit.
 */
object TotalSizeExceeded
