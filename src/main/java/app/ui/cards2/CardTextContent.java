/*
 * Draws an icon from a captured ButtonColors value and content description when invoked with a
 * composer and changed bits. Both variants run the same code: they skip when the low two bits
 * equal 2 and the composer is skipping. Otherwise they call icon with null, 0L, 0 and 12 as the
 * remaining arguments.
 */
package app.ui.cards2;

import graphics.ButtonColors;
import material.IconComposableKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardTextContent implements Function2 {
    public final int $variant;
    public final ButtonColors $text;
    /**
     * Passed to icon as stored.
     */
    public final String $contentDescription;

    public CardTextContent(ButtonColors text, String contentDescription, int variant) {
        this.$variant = variant;
        this.$text = text;
        this.$contentDescription = contentDescription;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer iconComposer;
        int flags;
        switch (this.$variant) {
            case 0:
                iconComposer = (Composer) composer;
                flags = ((Number) changed).intValue();
                // Flags 2 with skipping on skip the icon; flags 0, 1 or 3 always redraw it.
                if ((flags & 3) == 2 && ((ComposerImpl) iconComposer).getSkipping()) {
                    ((ComposerImpl) iconComposer).skipToGroupEnd();
                } else {
                    IconComposableKt.icon(this.$text, this.$contentDescription, null, 0L, iconComposer, 0, 12);
                }

                return Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composer;
                int otherFlags = ((Number) changed).intValue();
                if ((otherFlags & 3) == 2 && ((ComposerImpl) otherComposer).getSkipping()) {
                    ((ComposerImpl) otherComposer).skipToGroupEnd();
                } else {
                    IconComposableKt.icon(this.$text, this.$contentDescription, null, 0L, otherComposer, 0, 12);
                }

                return Unit.INSTANCE;
        }
    }
}
