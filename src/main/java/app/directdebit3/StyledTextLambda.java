package app.directdebit3;

import X0.M_2;

import d0.d_2;
import d0.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ReviewScreens.LabelText again with the captured text, style and
 * colour.
 */
public final class StyledTextLambda implements Function2 {

    public final String text;
    public final long color;
    public final int changedFlags;
    public final M_2 style;

    public StyledTextLambda(String text, M_2 style, long color, int changedFlags) {
        this.text = text;
        this.style = style;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object value, Object arg) {
        n_2 composer = (n_2)value;
        // Bit 0 is set on the saved change flags before the call repeats.
        int flags = d_2.Y(this.changedFlags | 1);
        ReviewScreens.LabelText(this.text, this.style, this.color, composer, flags);
        return Unit.INSTANCE;
    }
}
