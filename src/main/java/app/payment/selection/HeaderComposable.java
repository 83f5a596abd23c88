package app.payment.selection;

import D8.Z6_2;

import app.ui.compose.O0_2;
import app.ui.compose.V;
import app.ui.compose.Y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderComposable implements Function2 {
    public static final HeaderComposable INSTANCE = new HeaderComposable();

    // Draws the icon in the current content color unless the composer can skip this group.
    @Override
    public final Object g(Object composerArg, Object changedArg) {
        d0.n_2 composer = (d0.n_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Only low bits equal to 2 together with y() returning true take the skip branch. Every
        // other combination draws again.
        if (((changed & 3) != 2 || !((d0.r_2) composer).y())) {
            // The color comes from the composer's value for Y_2.a, not from a constant.
            long contentColor = ((V) ((d0.r_2) composer).k(Y_2.a)).a;
            O0_2.b(Z6_2.a(), null, null, contentColor, composer, 48, 4);
        } else {
            d0.r_2 composerImpl = (d0.r_2) composer;
            composerImpl.O();
        }
        return Unit.INSTANCE;
    }
}
