/*
 * Takes no leading margin, but when the last layout line is ellipsized it moves the canvas right
 * by the measured start plus width from EllipsisMeasure before that line is drawn.
 */
package app.ui.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.adapter.text.EllipsisMeasure

class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        if (layout == null || p == null) return

        // The line is located from the drawn line's start offset; every line but the layout's last
        // one returns here unchanged.
        val ellipsisLineIndex = layout.getLineForOffset(start)
        if (ellipsisLineIndex != layout.lineCount - 1) return // don't apply to any line that isn't last

        val hasEllipsis = layout.getEllipsisCount(ellipsisLineIndex) > 0
        if (!hasEllipsis) return

        // Shift the ellipsized last line by its measured start and end padding.
        val startPx = EllipsisMeasure.measureStart(layout, ellipsisLineIndex, p)
        val width = startPx + EllipsisMeasure.measureWidth(layout, ellipsisLineIndex, p)
        // A total of zero skips the translation, so unellipsized offsets leave the canvas as it
        // was.
        if (width != 0f) {
            c!!.translate(width, 0F)
        }
    }
}
