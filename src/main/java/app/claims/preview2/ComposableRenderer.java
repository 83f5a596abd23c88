/*
 * Calls one of two composables again with arguments captured at construction: kind 0 calls
 * ActionButton and kind 1 calls AndroidViewText. Both branches pass the stored change flags with
 * their lowest bit set, run through updateChangedFlags, and pass the stored defaults mask
 * unchanged.
 */
package app.claims.preview2;

import app.ui2.DocumentComposablesKt;
import app.ui2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final int kind;
    /**
     * For kind 0 these two ints are ActionButton's first two arguments; for kind 1 they become
     * AndroidViewText's fourth and fifth.
     */
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds a Function0 click callback for kind 0 and a String text for kind 1; invoke casts it to
     * match.
     */
    public final Object payload;
    public final int changed;
    public final int defaults;

    public ComposableRenderer(int i10, int i11, boolean z10, androidx.compose.ui.Modifier modifier, Function0 function0, int i12, int i13) {
        this.kind = 0;
        this.primaryValue = i10;
        this.secondaryValue = i11;
        this.enabled = z10;
        this.modifier = modifier;
        this.payload = function0;
        this.changed = i12;
        this.defaults = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (kind) {
            case 0:
                // The lowest bit of changed is set on every call, so a stored 0 is passed on as 1
                // before updateChangedFlags.
                DocumentComposablesKt.ActionButton(this.primaryValue, this.secondaryValue, this.enabled, this.modifier, (Function0) this.payload, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ComposeHelpers.AndroidViewText((String) this.payload, this.modifier, this.enabled, this.primaryValue, this.secondaryValue, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }

    public ComposableRenderer(String str, androidx.compose.ui.Modifier modifier, boolean z10, int i10, int i11, int i12, int i13) {
        this.kind = 1;
        this.payload = str;
        this.modifier = modifier;
        this.enabled = z10;
        this.primaryValue = i10;
        this.secondaryValue = i11;
        this.changed = i12;
        this.defaults = i13;
    }
}
