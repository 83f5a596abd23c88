/*
 * Holds small shared helpers for image loading: allowed bitmap configs, an empty Headers, quiet
 * closing, mime lookup from a URL, asset URI detection and mapping a size to a pixel value.
 */
package image.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import app.display.FixedDimension
import app.display.ScaleType
import app.ui2.Dimension
import okhttp3.Headers
import java.io.Closeable

/**
 * Utility functions for bitmap configs, mime types, asset URIs and dimensions.
 */
object ImageUtils {

    val allowedConfigs: Array<Bitmap.Config> =
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    // Empty headers.
    val extensionSet: Headers = Headers.Builder().build()

    /**
     * Rethrows runtime exceptions so programming errors still surface; only checked exceptions
     * from close are swallowed.
     */
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (ignored: Exception) {}
    }

    /** Return a mime type that matches `url` or null if it cannot be determined. */
    fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
        if (url.isNullOrBlank()) {
            return null
        }
        // Strips the fragment, then the query, then the directories before taking the text after
        // the last dot, so a/b/photo.png?w=1#top yields png.
        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")
        return getMimeTypeFromExtension(extension)
    }

    fun Uri.isAssetUri(): Boolean {
        // Matches only file-scheme URIs whose first path segment is android_asset.
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * A FixedDimension passes through its value; any other size becomes Int.MIN_VALUE for FILL or
     * Int.MAX_VALUE for FIT.
     */
    fun resolveDimension(size: Dimension, scale: ScaleType) = when (size) {
        is FixedDimension -> size.value
        else -> when (scale) {
            ScaleType.FILL -> Int.MIN_VALUE
            ScaleType.FIT -> Int.MAX_VALUE
        }
    }
}
