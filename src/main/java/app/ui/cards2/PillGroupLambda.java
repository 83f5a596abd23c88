/*
 * A Function2 that, given a composer, calls PillGroupComposables.showMenu again with every value
 * captured at construction, in the same order as the fields. Only the changed mask is adjusted;
 * every other value passes through exactly as stored.
 */
package app.ui.cards2;

import app.ui2.PillGroupComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PillGroupLambda implements Function2 {
    public final List items;
    public final androidx.compose.ui.Modifier modifier;
    public final p0.d_2 arrangement;
    /**
     * This value is kept as a long and passed to showMenu unchanged.
     */
    public final long spacing;
    public final androidx.compose.ui.window.PopupProperties style;
    public final float weight;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;

    public PillGroupLambda(List items, androidx.compose.ui.Modifier modifier, p0.d_2 arrangement, long spacing, androidx.compose.ui.window.PopupProperties style, float weight, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.items = items;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.spacing = spacing;
        this.style = style;
        this.weight = weight;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
        ((Number) instance1).intValue();
        // The lowest bit of changed is set before updateChangedFlags; for example, 0 becomes 1.
        // The int given to invoke is read but not used.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        androidx.compose.runtime.internal.ComposableLambda content = this.content;
        PillGroupComposables.showMenu(this.items, this.modifier, this.arrangement, this.spacing, this.style, this.weight, content, composer, flags);
        return Unit.INSTANCE;
    }
}
