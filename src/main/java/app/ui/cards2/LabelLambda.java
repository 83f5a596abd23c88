/*
 * A composable body that can be stored and called later: each call either skips or draws the
 * captured vector once. It reads only its three final fields, so it keeps no state beyond what the
 * constructor gave it.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the androidx.compose.ui.graphics.vector.ImageVector received as imageVector through O0_2.b, passing $color in the fourth position.
 * $padding is the third value given to a_2.n.
 */
public final class LabelLambda implements Function2 {
    public final long $color;
    public final float $padding;
    public final androidx.compose.ui.graphics.vector.ImageVector $style;

    /**
     * Arguments arrive as padding, vector, color, which differs from the field order.
     */
    public LabelLambda(float f2, androidx.compose.ui.graphics.vector.ImageVector imageVector, long color) {
        this.$padding = f2;
        this.$style = imageVector;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Flags masked with 3 equal to 2, together with a skipping composer, mean skipToGroupEnd
        // runs instead of drawing.
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, this.$padding, 0.0f, 11);
            app.ui.compose.O0_2.b(this.$style, null, padded, this.$color, composer, 48, 0);
            return Unit.INSTANCE;
        }
        ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
