/*
 * Pending action whose url the handler passes to openPdf on its context.
 */
package app.hops2

data class OpenPdfFile(val url: String) : AppHopsAction
