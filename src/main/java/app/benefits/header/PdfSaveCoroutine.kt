/*
 * Parses a PDF data URI and saves its base64 payload under the filename the URI names; a URI whose
 * first part is not application/pdf is ignored.
 */
package app.benefits.header

import app.image.saveBase64Pdf

class PdfSaveCoroutine(val dataUri: String, val holder: AppDispatchers) {
    operator fun invoke() {
        // Strip the data: scheme
        val components = dataUri.replace("data:", "").split(";")
        if (components.firstOrNull() != "application/pdf") {
            return
        }
        val filename = requireNotNull(
            components
                .firstOrNull { value -> value.startsWith("filename") }
                ?.split("=")
                ?.last()
        )
        val data = requireNotNull(
            components
                .firstOrNull { value -> value.startsWith("base64,") }
                ?.replace("base64,", "")
        )
        holder.application.saveBase64Pdf(filename, data)
    }
}
