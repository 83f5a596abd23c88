/*
 * Draws a DynamicImage of $source with the Color in $style, placed by a modifier chain built from
 * $fraction and $color. $fraction is the third value given to a_2.n, and the long in $color goes
 * through j1.g_2.b and j1.g_2.a, whose two results are passed to c_2.j.
 */
package app.ui.cards2;

import app.ui2.PreconditionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FillWidthLambda implements Function2 {
    public final long $color;
    public final float $fraction;
    public final String $source;
    public final androidx.compose.ui.graphics.Color $style;

    public FillWidthLambda(float f2, long color, String str, androidx.compose.ui.graphics.Color colorValue) {
        this.$fraction = f2;
        this.$color = color;
        this.$source = str;
        this.$style = colorValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Skips when the flags masked with 3 equal 2 and the composer is skipping; otherwise the
        // image is drawn with flags 0 and 108.
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, this.$fraction, 0.0f, 11);
            androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.c_2.a;
            long size = this.$color;
            androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.c_2.j(padded, j1.g_2.b(size), j1.g_2.a(size));
            PreconditionsKt.DynamicImage(this.$source, sized, null, null, this.$style, null, null, composer, 0, 108);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
