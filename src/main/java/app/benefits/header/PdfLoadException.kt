/*
 * PdfException that takes a caller-supplied message and the underlying Exception as its cause.
 */
package app.benefits.header

import app.pdf.PdfException

class PdfLoadException(message: String, ex: Exception) : PdfException(message, ex)
