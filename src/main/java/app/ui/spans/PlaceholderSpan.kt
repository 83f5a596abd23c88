/*
 * Reserves a placeholder in text and draws nothing. getSize copies the paint's font metrics, marks
 * the span as laid out, sets width and height, and, when line metrics are supplied, lowers their
 * ascent so it covers the content height. contentHeight can be read only after getSize has run at
 * least once.
 */
package app.ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A replacement span that reserves space for a placeholder and draws nothing itself.
 */
class PlaceholderSpan : ReplacementSpan() {

    //region getSize

    /**
     * Cached fontMetrics of the placeholder. Are only set to a new value in [getSize].
     */
    lateinit var fontMetrics: Paint.FontMetricsInt
        private set

    /**
     * Set only in getSize, where both resolve to 0, so the span adds no width to its line.
     */
    var width: Int = 0
        private set
    var height: Int = 0
        private set

    /**
     * Becomes true on the first getSize call and is never reset.
     */
    var isLaidOut: Boolean = false
        private set

    val contentHeight: Int
        get() {
            check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
            return height
        }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        isLaidOut = true

        val paintTextSize = paint.textSize
        val fontMetrics = paint.fontMetricsInt
        this.fontMetrics = fontMetrics

        val measuredFontHeight = this.fontMetrics.run { descent - ascent }
        // Rejects metrics where descent does not exceed ascent; for example, ascent -10 with
        // descent -10 gives 0 and throws IllegalArgumentException.
        require(measuredFontHeight > 0) { "Invalid fontMetrics: line height can not be negative." }

        this.width = ceil(0f).toInt()
        this.height = ceil(0f).toInt()

        // When fm is null only the width is wanted; otherwise the line takes the paint's ascent,
        // descent and leading.
        fm?.apply {
            ascent = this@PlaceholderSpan.fontMetrics.ascent
            descent = this@PlaceholderSpan.fontMetrics.descent
            leading = this@PlaceholderSpan.fontMetrics.leading
            val contentHeight = height
            // Ascent is negative above the baseline, so a height of 30 with ascent -20 becomes
            // -30; with height 0 the ascent stays.
            if (ascent > -contentHeight) ascent = -contentHeight
            // Top and bottom widen to include the adjusted ascent and descent.
            top = min(this@PlaceholderSpan.fontMetrics.top, ascent)
            bottom = max(this@PlaceholderSpan.fontMetrics.bottom, descent)
        }

        check(isLaidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    //endregion
    //region draw

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // No-op: the span only reserves space.
    }

    //endregion

}
