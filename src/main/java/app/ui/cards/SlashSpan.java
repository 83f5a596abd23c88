/*
 * Replacement span that draws its text followed by a slash with a space on each side.
 */
package app.ui.cards;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public final class SlashSpan extends ReplacementSpan {

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {

        float content = paint.measureText(text, start, end);
        float slash = paint.measureText("/", 0, 1);
        float spaces = paint.measureText(" ", 0, 1) * 2.0F;

        // The width reserves room for the text, one slash and two spaces to fit the " / " that is
        // drawn. For example, 30 + 5 + 2×4 gives 43, with fractions truncated.
        return (int) (spaces + slash + content);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {

        canvas.drawText(text.subSequence(start, end) + " / ", x, y, paint);
    }

}
