/*
 * Calls TitleComponents.TitleWithContent with the source string, modifier, icon string, icon size
 * and content captured at construction. It takes the Composer and an int whose value is ignored.
 * The flags passed on are the stored $$changed with its lowest bit set, run through
 * RecomposeScopeImplKt.updateChangedFlags, and $$default goes through unchanged.
 */
package app.ui.cards2;

import app.ui2.TitleComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final Function2 $content;
    public final String $icon;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;
    public final int $$default;
    public final float $iconSize;
    public final String $source;

    /**
     * Stored in the same order as the call below: source, modifier, icon, size, content, then the
     * two flag ints.
     */
    public TextFieldLambda(String str, androidx.compose.ui.Modifier modifier, String str2, float f2, Function2 function2, int changed, int defaults) {
        this.$source = str;
        this.$modifier = modifier;
        this.$icon = str2;
        this.$iconSize = f2;
        this.$content = function2;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TitleComponents.TitleWithContent(this.$source, this.$modifier, this.$icon, this.$iconSize, this.$content, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
