/*
 * Text span that turns off underlining wherever it is applied, for example on link spans.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class NoUnderlineSpan extends CharacterStyle implements UpdateAppearance {
    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        // A null paint is skipped instead of raising NullPointerException.
        if (textPaint != null) {
            textPaint.setUnderlineText(false);
        }
    }
}
