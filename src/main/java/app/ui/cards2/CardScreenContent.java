/*
 * Captures every argument of a layout call, plus its changed and default bits, so the call can be
 * repeated by invoking this object with a composer. The changed argument given to invoke is not
 * read.
 */
package app.ui.cards2;

import components.ActionButtonLayoutKt;
import kotlin.jvm.functions.Function3;
import graphics.ButtonColors;
import app.auth0.IncludedLayouts;
import androidx.compose.runtime.Composer;
import runtime.ComposerUpdater;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardScreenContent implements Function2 {
    public final String $title;
    public final CardSize $size;
    public final int $changed;
    public final IncludedLayouts $shape;
    public final String $subtitle;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final ButtonColors $textStyle;
    public final Function3 $content;
    public final int $default;
    public final Modifier $modifier;

    /**
     * Arguments are stored as given, without checks, so bad values surface only when layout runs.
     */
    public CardScreenContent(Function0 onClick, Modifier modifier, String title, CardSize size, ButtonColors textStyle, boolean enabled, String subtitle, Function3 content, IncludedLayouts shape, int changed, int defaults) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$title = title;
        this.$size = size;
        this.$textStyle = textStyle;
        this.$enabled = enabled;
        this.$subtitle = subtitle;
        this.$content = content;
        this.$shape = shape;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The default bits pass through as stored. $changed gets its low bit set (for example 0
        // becomes 1) and goes through updateChangedFlags.
        ActionButtonLayoutKt.layout(this.$onClick, this.$modifier, this.$title, this.$size, this.$textStyle, this.$enabled, this.$subtitle, this.$content, this.$shape, (Composer) composer, ComposerUpdater.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
