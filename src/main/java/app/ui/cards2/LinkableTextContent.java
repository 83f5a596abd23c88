/*
 * Repeats a LinkableText call each time it is invoked with a composer. It uses the captured data,
 * link callback, style, modifier, color and flag bits. The changed argument of invoke is not read.
 */
package app.ui.cards2;

import au.com.valdevan.common.composable.LinkableTextData;
import au.com.valdevan.common.composable.LinkableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkableTextContent implements Function2 {
    public final LinkableTextData $data;
    public final long $color;
    public final Modifier $modifier;
    public final int $changed;
    public final TextStyle $style;
    public final int $default;
    public final Function1 $onLinkClick;

    public LinkableTextContent(LinkableTextData data, Function1 onLinkClick, TextStyle style, Modifier modifier, long color, int changed, int defaults) {
        this.$data = data;
        this.$onLinkClick = onLinkClick;
        this.$style = style;
        this.$modifier = modifier;
        this.$color = color;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The captured changed bits get their low bit set (4 becomes 5) and pass through
        // updateChangedFlags. The default bits go through as stored.
        LinkableTextKt.LinkableText(this.$data, this.$onLinkClick, this.$style, this.$modifier, this.$color, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
