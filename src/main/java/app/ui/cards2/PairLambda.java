/*
 * A Function2 that calls one side of PairComposables again with the captured modifier. Mode 0
 * calls Leading, and any other mode calls Trailing.
 */
package app.ui.cards2;

import app.ui2.PairComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final int mode;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    /**
     * This value is passed to the callee unchanged as its last argument. By contrast, changed is
     * adjusted first.
     */
    public final int changed2;

    public PairLambda(androidx.compose.ui.Modifier modifier, int changed, int changed2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        int mode = this.mode;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();

        switch (mode) {
            case 0: {
                // 1 is ORed into changed before updateChangedFlags, so a stored 2 becomes 3. The
                // int argument given to invoke is read but never used.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PairComposables.Leading(modifier, composer, flags, this.changed2);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PairComposables.Trailing(modifier, composer, flags, this.changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
