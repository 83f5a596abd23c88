/*
 * Renders pages of a PDF file into bitmaps, records one ImageScan per page and hands each bitmap
 * to saveBitmap. toImages opens the file read-only and checks the page range, then calls toImage
 * for each index in order. It closes the renderer whatever happens, and only then turns any
 * failure into a PdfBitmapExtractionException. toImage sizes the first page it sees and keeps that
 * size, scale and page hash in fields, which later pages and later calls on the same helper reuse.
 */
package au.com.valdevan.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

import au.com.valdevan.features.claims.models.ImageScan

import java.io.File
import java.io.FileNotFoundException

import kotlin.math.min

import kotlinx.coroutines.withContext

import o.a.l0

import timber.log.Timber

class PdfHelper {

    /**
     * Every failure leaving toImages is one of these two: TooManyPages passes through unchanged,
     * and anything else is wrapped in Unknown with the original as its cause.
     */
    sealed class PdfBitmapExtractionException(e: Exception, msg: String) :
        Exception(msg, e) {

        class Unknown(e: Exception, msg: String) : PdfBitmapExtractionException(e, msg)
        class TooManyPages(e: Exception, msg: String) : PdfBitmapExtractionException(e, msg)
    }

    @Suppress("DeferredResultUnused", "NewApi")
    @Throws(PdfBitmapExtractionException::class)
    suspend fun toImages(
        file: File,
        backgroundColorWhite: Boolean = false,
        widthTarget: Int = 2000,
        directory: Int = 8,
        pageNumber: Int = 0,
        pageTo: Int = -1,
        bitmapConfig: Bitmap.Config? = Bitmap.Config.ARGB_8888
    ): List<ImageScan> {
        val images = ArrayList<ImageScan>()
        var renderer: PdfRenderer? = null
        var exception: Exception? = null
        try {
            // An empty file fails here rather than inside PdfRenderer; the FileNotFoundException
            // is caught below and surfaces as Unknown.
            if (file.length() == 0L) throw FileNotFoundException("PDF length cannot be 0")
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            renderer = try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                // Only this failure path closes the descriptor directly; once construction
                // succeeds, only renderer.close runs in finally.
                descriptor.close()
                throw e
            }

            // Without an explicit last page, every page of the document is rendered
            val pageCount = if (pageTo == -1) renderer.pageCount else pageTo

            // The limit checks the end index, not the number of pages rendered: a 12-page file
            // with pageTo -1 fails, and so does pageTo 11 with pageNumber 5.
            if (pageCount > 10) throw
                PdfBitmapExtractionException.TooManyPages(Exception(), "PDF too many pages")

            // With pageNumber 2 and pageTo 5, indexes 2, 3 and 4 are rendered and labelled as
            // pages 3, 4 and 5 of 5.
            for (index in pageNumber until pageCount) {
                toImage(
                    renderer = renderer,
                    index = index,
                    pageCount = pageCount,
                    widthTarget = widthTarget,
                    backgroundColorWhite = backgroundColorWhite,
                    bitmapConfig = bitmapConfig,
                    images,
                    directory = directory
                )
            }
        } catch (e: Exception) {
            // The error is held until the renderer is closed; pages already rendered are dropped,
            // because the method then throws instead of returning the list.
            exception = e
        } finally {
            renderer?.close()
        }

        exception?.let { ex ->
            when (ex) {
                is PdfBitmapExtractionException.TooManyPages -> throw ex
                else -> throw PdfBitmapExtractionException.Unknown(ex, "Failed to parse PDF(${file.absolutePath}) into bitmaps")
            }
        }
        return images
    }

    /**
     * These values are set when page 0, or the first page on a fresh helper, is rendered, and
     * later pages reuse them.
     */
    var bitmapWidth = 0
    var bitmapHeight = 0

    var pageHash = 0

    var scale = -1.0

    suspend fun toImage(
        renderer: PdfRenderer,
        index: Int,
        pageCount: Int,
        widthTarget: Int,
        backgroundColorWhite: Boolean,
        bitmapConfig: Bitmap.Config?,
        images: ArrayList<ImageScan>,
        directory: Int
    ) {
        val page = renderer.openPage(index)
        // The first page decides the bitmap size used for all following pages
        if (index == 0 || scale < 0) {
            pageHash = page.hashCode()
            var scaleWidthC = widthTarget / page.width.toDouble()
            var scaleHeightC = widthTarget / page.height.toDouble()

            // Taking the smaller factor makes the longer side equal widthTarget: a 612 by 792 page
            // with widthTarget 2000 gives factors of about 3.27 and 2.53, so the scale is 2.53 and
            // the bitmap is about 1545 wide and 2000 high.
            scale = min(scaleWidthC, scaleHeightC)

            bitmapWidth = (page.width * scale).toInt()
            bitmapHeight = (page.height * scale).toInt()
            Timber.d("Page w,h $bitmapWidth, $bitmapHeight")
        }
        val bmp = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            bitmapConfig
        )
        // A new bitmap starts out transparent, so without this fill any area the page leaves
        // unpainted stays transparent.
        if (backgroundColorWhite) {
            val canvas = Canvas(bmp)
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(
                bmp, Rect(0, 0, bmp.width, bmp.height),
                Rect(0, 0, bmp.width, bmp.height), null
            )
        }
        try {
            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            val image = ImageScan(5, false, pageHash, index + 1, pageCount)
            images.add(image)
            withContext(l0.b_4) {
                saveBitmap(image, bmp, directory)
            }
        } finally {
            // The page closes after the bitmap has been saved, or when rendering or saving fails.
            page.close()
        }
    }
}
