/*
 * Renders one PDF page into a new bitmap on a white background, sized from a limit the claims
 * repository supplies.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import app.priterix.ClaimsRepository

class PdfPageRenderer(val claimingRepo: ClaimsRepository) {

    fun renderPage(page: PdfRenderer.Page): Bitmap {
        val submitCapability = claimingRepo.getSubmitCapability()
        // The limit falls back to 2000 when there is no capability or it has no value.
        val maxAspectRatio = submitCapability?.pdfPageImageMaxAspectSize?.toDouble() ?: 2000.0
        // The longer side reaches the limit and proportions are kept: for a 600x800 page with
        // limit 2000, scale is min(3.33, 2.5) = 2.5, giving 1500x2000.
        val scale = minOf(maxAspectRatio / page.width, maxAspectRatio / page.height)
        val imageWidth = (page.width * scale).toInt()
        val imageHeight = (page.height * scale).toInt()

        val returnedBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888, false)
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE)
        page.render(returnedBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        return returnedBitmap
    }
}
