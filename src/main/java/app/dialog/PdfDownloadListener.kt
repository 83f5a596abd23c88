/*
 * Handles WebView download requests. With kind 0 the target is a WebFragment: a data URI holding a
 * base64 PDF is saved under the file name it declares, a plain URL whose extension is pdf is
 * opened, and anything else is ignored. Any other kind treats target as a function of the URL and
 * passes the URL to it.
 */
package app.dialog

import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.MimeTypeMap
import app.image.openPdf
import app.image.saveBase64Pdf
import timber.log.Timber

class PdfDownloadListener(private val kind: Int, private val target: Any): DownloadListener {

    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        when (kind) {
            0 -> (target as WebFragment).let { host ->
                if (Uri.parse(url).scheme == "data") {
                    // Expected form: data:application/pdf;filename=<name>;base64,<content>
                    val dataUri = url.replace("data:", "")
                    val segments = dataUri.split(";")

                    // For example, data:application/pdf;filename=dir/a.pdf;base64,XYZ splits into
                    // application/pdf, filename=dir/a.pdf and base64,XYZ, which gives the name
                    // a.pdf and the payload XYZ. Only the last path segment is kept, and empty, .
                    // or .. names count as missing.
                    if (segments.firstOrNull() == "application/pdf") {
                        val fileName = segments.firstOrNull { it.startsWith("filename") }?.let {
                            it.split("=").last()
                                .substringAfterLast('/')
                                .substringAfterLast('\\')
                        }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                        val base64 = segments.firstOrNull { it.startsWith("base64,") }
                            ?.replace("base64,", "")

                        if (fileName != null && base64 != null) {
                            host.requireContext().saveBase64Pdf(fileName, base64)
                        } else {
                            Timber.Forest.w("AuthNibby: Unable to decode data URI")
                        }
                    }
                } else if (MimeTypeMap.getFileExtensionFromUrl(url) == "pdf") {
                    host.requireContext().openPdf(url)
                }
            }
            else -> (target as (String) -> Any?).invoke(url)
        }
    }
}
