/*
 * Captures the label, icon, modifier, description, size and colour of a
 * TitleComponents.TitleWithTrailingIcon call, and repeats that call with the same values when
 * invoked with a composer.
 */
package app.ui.cards2;

import app.ui2.TitleComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLabelContent implements Function2 {
    public final String label;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final androidx.compose.ui.Modifier modifier;
    public final String description;
    /**
     * size and color are kept as primitive float and long and passed on unchanged.
     */
    public final float size;
    public final long color;
    public final int changedBits;

    public IconLabelContent(String label, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, String description, float size, long color, int changedBits) {
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.description = description;
        this.size = size;
        this.color = color;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        // The mask passed to invoke is ignored; only the stored changedBits feed the flags.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 0 is ORed in first, so stored 16 becomes updateChangedFlags(17).
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        String currentLabel = label;
        androidx.compose.ui.graphics.vector.ImageVector currentIcon = icon;
        androidx.compose.ui.Modifier currentModifier = modifier;
        String currentDescription = description;
        float currentSize = size;
        long currentColor = color;
        TitleComponents.TitleWithTrailingIcon(currentLabel, currentIcon, currentModifier, currentDescription, currentSize, currentColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
