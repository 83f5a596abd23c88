package app.claim

/**
 * Upload error: a PDF could not be read.
 */
object PdfLoadFailed
