/*
 * A Function2 that, given a composer, calls OptionListComposables.optionList again with the values
 * captured at construction. These are the items, the RadioButtonItem config, the selection
 * callback, the modifier, the PaddingValues and the enabled flag.
 */
package app.ui.cards2;

import app.ui2.OptionListComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final List items;
    public final RadioButtonItem config;
    public final Function1 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * A PaddingValues, forwarded to optionList as the fifth argument.
     */
    public final androidx.compose.foundation.layout.PaddingValues state;
    public final boolean enabled;
    public final int changed;
    public final int changed2;

    public SectionLambda(List items, RadioButtonItem config, Function1 onSelect, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues state, boolean enabled, int changed, int changed2) {
        this.items = items;
        this.config = config;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();
        // 1 is ORed into changed before updateChangedFlags, so a stored 4 becomes 5. The int given
        // to invoke is read but not used.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        // changed2 is passed through untouched as the final argument.
        int defaults = this.changed2;
        OptionListComposables.optionList(this.items, this.config, this.onSelect, this.modifier, this.state, enabled, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
