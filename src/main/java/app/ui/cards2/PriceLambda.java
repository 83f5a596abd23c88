package app.ui.cards2;

import app.ui2.ColorSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders text through O0_2.b. Mode 0 tints it with a resource colour. Any other mode sizes it
 * with a fixed modifier and passes 0L as the colour.
 */
public final class PriceLambda implements Function2 {
    public final int mode;
    public final C0.f_2 text;

    public PriceLambda(C0.f_2 text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.mode) {
            case 0:
                d0.n_2 composer = (d0.n_2) instance0;
                // Both branches skip drawing when the low two bits equal 2 and y() is true.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl = (d0.r_2) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                        return Unit.INSTANCE;
                    }
                }
                app.ui.compose.O0_2.b(this.text, null, null, ColorSource.fromResource(composer, 2131100785), composer, 48, 4);
                return Unit.INSTANCE;
            default:
                d0.n_2 composer2 = (d0.n_2) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    d0.r_2 composerImpl2 = (d0.r_2) composer2;
                    if (composerImpl2.y()) {
                        composerImpl2.O();
                        return Unit.INSTANCE;
                    }
                }
                p0.q_2 iconModifier = androidx.compose.foundation.layout.c_2.i(p0.n_2.a, a0.z_2.f);
                app.ui.compose.O0_2.b(this.text, null, iconModifier, 0L, composer2, 48, 8);
                return Unit.INSTANCE;
        }
    }
}
