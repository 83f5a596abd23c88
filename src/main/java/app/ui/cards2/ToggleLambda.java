/*
 * Calls ClickableToggleKt.ClickableToggle with the modifier, enabled flag and click callback
 * captured at construction. The second argument's value is ignored. The flags given are the stored
 * $$changed with its lowest bit set, run through updateChangedFlags, plus the unchanged $$default.
 * For example, a stored $$changed of 0 is passed in as 1.
 */
package app.ui.cards2;

import app.ui2.ClickableToggleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;
    public final androidx.compose.ui.Modifier $modifier;

    public ToggleLambda(androidx.compose.ui.Modifier modifier, boolean enabled, Function0 function0, int changed, int defaults) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onClick = function0;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ClickableToggleKt.ClickableToggle(this.$modifier, this.$enabled, this.$onClick, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
