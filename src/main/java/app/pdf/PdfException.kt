package app.pdf

/**
 * A PDF that could not be turned into page images.
 */
open class PdfException(message: String, cause: Exception) : Exception(message, cause)
