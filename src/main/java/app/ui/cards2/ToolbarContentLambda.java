/*
 * Captures a ResultCategory, a colour, a modifier and a size, and when invoked with a composer
 * calls ServicesScreenKt.SystemBarScrim with them again.
 */
package app.ui.cards2;

import app.ui2.ServicesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContentLambda implements Function2 {
    public final ResultCategory kind;
    /**
     * Uses the boxed androidx.compose.ui.graphics.Color type rather than a raw long.
     */
    public final androidx.compose.ui.graphics.Color color;
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final int changedBits;

    public ToolbarContentLambda(ResultCategory kind, androidx.compose.ui.graphics.Color color, androidx.compose.ui.Modifier modifier, float size, int changedBits) {
        this.kind = kind;
        this.color = color;
        this.modifier = modifier;
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Number) changedValue).intValue();
        // The incoming mask is ignored. Flags come from the stored changedBits with bit 0 set; for
        // example, stored 0 gives updateChangedFlags(1).
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        androidx.compose.ui.Modifier currentModifier = modifier;
        float currentSize = size;
        ServicesScreenKt.SystemBarScrim(kind, color, currentModifier, currentSize, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
