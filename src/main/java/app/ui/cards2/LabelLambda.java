package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the C0.f_2 received as imageVector through O0_2.b, passing $color in the fourth position.
 * $padding is the third value given to a_2.n.
 */
public final class LabelLambda implements Function2 {
    public final long $color;
    public final float $padding;
    public final C0.f_2 $style;

    public LabelLambda(float f2, C0.f_2 imageVector, long color) {
        this.$padding = f2;
        this.$style = imageVector;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        d0.n_2 composer = (d0.n_2) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((d0.r_2) composer).y()) {
            p0.q_2 padded = androidx.compose.foundation.layout.a_2.n(p0.n_2.a, 0.0f, 0.0f, this.$padding, 0.0f, 11);
            app.ui.compose.O0_2.b(this.$style, null, padded, this.$color, composer, 48, 0);
            return Unit.INSTANCE;
        }
        ((d0.r_2) composer).O();
        return Unit.INSTANCE;
    }
}
