/*
 * PdfException with a fixed message that carries only the underlying Exception as its cause.
 */
package app.benefits.header

import app.pdf.PdfException

class PdfTooManyPagesException(ex: Exception) : PdfException("PDF too many pages", ex)
