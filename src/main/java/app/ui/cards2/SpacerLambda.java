package app.ui.cards2;

import app.ui2.PairComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes SizedBox with the captured modifier, width and height. The flags come from changed
 * with bit 0 forced on.
 */
public final class SpacerLambda implements Function2 {
    public final p0.q_2 modifier;
    public final float width;
    public final float height;
    public final int changed;

    public SpacerLambda(p0.q_2 modifier, float width, float height, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        d0.n_2 composer = (d0.n_2) instance0;
        ((Number) instance1).intValue();
        int flags = d0.d_2.Y(this.changed | 1);
        PairComposables.SizedBox(this.modifier, this.width, this.height, composer, flags);
        return Unit.INSTANCE;
    }
}
