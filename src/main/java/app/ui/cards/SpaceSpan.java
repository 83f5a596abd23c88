/*
 * Replacement span that draws its text with one trailing space and widens it by the width of one
 * space.
 */
package app.ui.cards;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public final class SpaceSpan extends ReplacementSpan {

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {

        float space = paint.measureText(" ", 0, 1);
        float content = paint.measureText(text, start, end);

        // A text width of 30.6 plus a 4.2 space gives 34.8, which the int cast truncates to 34.
        return (int) (content + space);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {

        canvas.drawText(text.subSequence(start, end) + " ", x, y, paint);
    }

}
