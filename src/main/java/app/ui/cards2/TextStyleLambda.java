/*
 * Calls TitleComponents.TitleWithDynamicIcon with the two strings, modifier, text, float, long and
 * Color captured at construction, in that order. The int argument it receives is unboxed and
 * ignored. Instead, the stored $$changed with its lowest bit set is passed through
 * RecomposeScopeImplKt.updateChangedFlags, and $$default is forwarded unchanged.
 */
package app.ui.cards2;

import app.ui2.TitleComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final long $color;
    public final androidx.compose.ui.graphics.Color $customFont;
    public final String $description;
    public final float $fontSize;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $source;
    public final String $text;
    public final int $$changed;
    public final int $$default;

    /**
     * The argument order matches the call below: source, description, modifier, text, size, color,
     * then the Color stored as $customFont.
     */
    public TextStyleLambda(String str, String str2, androidx.compose.ui.Modifier modifier, String str3, float f2, long color, androidx.compose.ui.graphics.Color colorValue, int changed, int defaults) {
        this.$source = str;
        this.$description = str2;
        this.$modifier = modifier;
        this.$text = str3;
        this.$fontSize = f2;
        this.$color = color;
        this.$customFont = colorValue;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TitleComponents.TitleWithDynamicIcon(this.$source, this.$description, this.$modifier, this.$text, this.$fontSize, this.$color, this.$customFont, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
