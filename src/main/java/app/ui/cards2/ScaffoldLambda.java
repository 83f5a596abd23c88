/*
 * Calls ScreenContentKt.AnchoredScrollContainer with the modifier, ScrollStateBinder, G.j_2,
 * p0.c_2, kd.l action and content captured at construction. It takes the Composer and an int whose
 * value is ignored. The flags passed on are the stored $$changed with its lowest bit set, run
 * through RecomposeScopeImplKt.updateChangedFlags, and $$default is forwarded as it is.
 */
package app.ui.cards2;

import app.ui2.ScreenContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {
    public final kd.l $action;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    /**
     * The same ScrollStateBinder type whose state holds the AlertDismissed offsets that
     * ScrollTrackingConnection writes.
     */
    public final ScrollStateBinder $options;
    public final p0.c_2 $shape;
    public final G.j_2 $snackbarHostState;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;

    public ScaffoldLambda(androidx.compose.ui.Modifier modifier, ScrollStateBinder scrollStateBinder, G.j_2 snackbarHostState, p0.c_2 shape, kd.l action, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$options = scrollStateBinder;
        this.$snackbarHostState = snackbarHostState;
        this.$shape = shape;
        this.$action = action;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // For example, a stored $$changed of 0 is passed in as 1.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenContentKt.AnchoredScrollContainer(this.$modifier, this.$options, this.$snackbarHostState, this.$shape, this.$action, this.$content, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
