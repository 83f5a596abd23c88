package app.claim

/**
 * Upload error: a PDF has more pages than allowed.
 */
object TooManyPdfPages
