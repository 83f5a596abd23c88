/*
 * A Function2 that, given a composer, calls PairComposables.SizedBox again with the captured
 * modifier, width and height.
 */
package app.ui.cards2;

import app.ui2.PairComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final int changed;

    public SpacerLambda(androidx.compose.ui.Modifier modifier, float width, float height, int changed) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();
        // Only the changed mask is altered: 1 is ORed in before updateChangedFlags, so a stored 2
        // becomes 3. The int argument of invoke is ignored.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PairComposables.SizedBox(this.modifier, this.width, this.height, composer, flags);
        return Unit.INSTANCE;
    }
}
