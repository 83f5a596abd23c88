/*
 * A composable lambda that draws the stored ImageVector through O0_2.b after the usual skip check.
 * Mode 0 tints it with the pin_alert_icon_tint color resource, read through
 * ColorSource.fromResource. Any other mode passes a modifier built by c_2.i and a color of 0L
 * instead.
 */
package app.ui.cards2;

import app.ui2.ColorSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PriceLambda implements Function2 {
    public final int mode;
    /**
     * An ImageVector, which both modes pass as the first argument to O0_2.b.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector text;

    public PriceLambda(androidx.compose.ui.graphics.vector.ImageVector text, int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                // When the low two bits of the changed argument are 2 and the composer is
                // skipping, the body returns after skipToGroupEnd. For example, an argument of 6
                // may skip, while an argument of 5 always draws.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // This branch passes no modifier and a trailing 4. The other branch passes a
                // modifier and a trailing 8.
                app.ui.compose.O0_2.b(this.text, null, null, ColorSource.fromResource(composer, R.color.pin_alert_icon_tint), composer, 48, 4);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.ui.Modifier.Companion, a0.z_2.f);
                app.ui.compose.O0_2.b(this.text, null, iconModifier, 0L, composer2, 48, 8);
                return Unit.INSTANCE;
        }
    }
}
