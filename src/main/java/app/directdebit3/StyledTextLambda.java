/*
 * Holds the arguments of a ReviewScreens.LabelText call so that call can be run again later with
 * the same text, style, color and change bits.
 */
package app.directdebit3;

import androidx.compose.ui.text.TextStyle;

import d0.d_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {

    public final String text;
    public final long color;
    public final int changedFlags;
    public final TextStyle style;

    public StyledTextLambda(String text, TextStyle style, long color, int changedFlags) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        Composer composer = (Composer)value;
        // The second argument is ignored; OR-ing 1 into the stored flags before updateChangedFlags
        // forces the label to recompose.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewScreens.LabelText(this.text, this.style, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
