/*
 * Composable body for the cached header lambda. It passes Z6_2.a() and a colour read from the
 * current composition to O0_2.b.
 */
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
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed 2 while skipping goes to skipToGroupEnd, but changed 0
        // always draws.
        if (((changed & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping())) {
            long contentColor = ((V) ((androidx.compose.runtime.ComposerImpl) composer).consume(Y_2.a)).a;
            O0_2.b(Z6_2.a(), null, null, contentColor, composer, 48, 4);
        } else {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
