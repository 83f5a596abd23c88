/*
 * Captures the arguments of a ButtonComposables.Button call and, when invoked with a composer,
 * makes that call again with the same values.
 */
package app.ui.cards2;

import app.ui2.ButtonComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;
    public final int defaultBits;

    public ButtonContent(String label, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector icon, boolean enabled, Function0 onClick, int changedBits, int defaultBits) {
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        // The incoming change mask is read but not used; the flags come from the stored
        // changedBits instead.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 0 is ORed into the stored bits before updateChangedFlags; for example, stored 0
        // becomes updateChangedFlags(1). defaultBits passes through unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Function0 currentOnClick = onClick;
        int currentDefaults = defaultBits;
        ButtonComposables.Button(label, modifier, icon, enabled, currentOnClick, composer, updatedFlags, currentDefaults);
        return Unit.INSTANCE;
    }
}
