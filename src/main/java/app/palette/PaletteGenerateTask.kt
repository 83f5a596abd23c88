package app.palette

import android.graphics.Bitmap
import android.os.AsyncTask
import androidx.core.graphics.ColorUtils
import app.support.AppLog
import app.ui.PaletteRequest

internal class PaletteGenerateTask(
    private val builder: PaletteBuilder,
    private val callback: PaletteRequest
) : AsyncTask<Bitmap, Void, TabState>() {

    /**
     * The bitmaps argument is unused. On failure null is returned, which makes onPostExecute fall
     * back to sampling a pixel.
     */
    override fun doInBackground(vararg bitmaps: Bitmap): TabState? {
        try {
            return builder.build()
        } catch (e: Exception) {
            AppLog.logErrorWithThrowable("Palette", "Exception thrown during async generate", e)
            return null
        }
    }

    override fun onPostExecute(palette: TabState?) {
        // Notify our callback with the highest scored swatch
        callback.onResult(resolveDarkText(palette?.items?.maxByOrNull { it.score }))
    }

    private fun resolveDarkText(swatch: ScoredItem?): Boolean {
        // If we have a swatch from the Palette, use it
        if (swatch != null) {
            // Returns true when the swatch's luminance is below 0.5.
            return ColorUtils.calculateLuminance(swatch.color) < 0.5
        }
        // Otherwise we'll fetch the matching pixel and sample that instead
        val x = (callback.anchor[0] + callback.offsetX) / 2
        val y = (callback.anchor[1] + callback.offsetY) / 2
        return ColorUtils.calculateLuminance(callback.bitmap.getPixel(x, y)) < 0.5
    }
}
