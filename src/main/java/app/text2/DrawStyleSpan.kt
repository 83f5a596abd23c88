/*
 * Text span that applies a Compose DrawStyle to an Android TextPaint, so the spanned text is
 * filled or outlined. It does nothing for a null paint. Fill only sets the paint style, while
 * Stroke copies width, miter, join, cap and path effect, mapping Compose join and cap values to
 * Paint's and falling back to MITER and BUTT. Implementing UpdateAppearance marks the span as
 * affecting appearance only, not metrics.
 */
package app.text2

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (style) {
                // Only the style changes, so stroke width, join and cap from an earlier setting
                // stay on the paint.
                Fill -> paint.style = Paint.Style.FILL
                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    // Width and miter are copied as they are, with no unit conversion.
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    paint.strokeJoin = when (style.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    paint.strokeCap = when (style.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Applies the stroke's path effect, or clears it when the stroke has none.
                    paint.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
