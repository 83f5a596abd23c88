/*
 * Measures a square size from the device display; the request is ignored, and the larger of the
 * pixel width and height becomes both sides.
 */
package app.display

import android.content.Context
import android.util.DisplayMetrics
import app.request.SizeRequest

class ScreenSizeProvider(private val context: Context) : BenefitsAdapter {

    override fun measureSize(request: SizeRequest): Size {
        val displayMetrics = context.resources.displayMetrics
        // For a 1080x2400 display this gives 2400, so the result is the same in portrait and
        // landscape.
        val maxDimension = displayMetrics.widthPixels.coerceAtLeast(displayMetrics.heightPixels)
        val dimension = ScreenDimension(maxDimension)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

}
