package app.claim

/**
 * Upload error: any other failure while adding files.
 */
object UploadFailed
