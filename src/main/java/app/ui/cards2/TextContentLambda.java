/*
 * Draws $text through I3_2.b in one of two styles chosen by $kind: 0 uses the theme's bodyMedium
 * with color field s from Y_2.a, and every other kind uses titleMedium with color field q. Both
 * paths build the same modifier from $width with a_2.l and skip in the same way.
 */
package app.ui.cards2;

import app.ui.compose.I3_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final String $text;
    public final float $width;
    public final int $kind;

    /**
     * The argument order is text, kind, width; the width float comes last even though it is stored
     * before the text.
     */
    public TextContentLambda(String str, int kind, float f2) {
        this.$kind = kind;
        this.$width = f2;
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // When flags & 3 equal 2 and the composer is skipping, skipToGroupEnd keeps the
                // earlier text; for example 6 & 3 = 2 can skip, while 7 & 3 = 3 never does.
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, this.$width, 0.0f, 2);
                    androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = S3_2.a;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // The typography comes from the composition local S3_2.a, so a different
                    // provided ThemeTypography changes the style without touching this class.
                    androidx.compose.ui.text.TextStyle textStyle = ((ThemeTypography) composerImpl.consume(typographyLocal)).getBodyMedium();
                    long color = composerImpl.consume(app.ui.compose.Y_2.a).s;
                    // Only the text, modifier, color and style are set; every other argument is a
                    // zero, null or false value, and both branches repeat this list.
                    I3_2.b(this.$text, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                            65528);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this title style, not only 1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, this.$width, 0.0f, 2);
                    androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = S3_2.a;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    androidx.compose.ui.text.TextStyle textStyle = ((ThemeTypography) composerImpl.consume(typographyLocal)).getTitleMedium();
                    long color = composerImpl.consume(app.ui.compose.Y_2.a).q;
                    I3_2.b(this.$text, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0,
                            65528);
                    return Unit.INSTANCE;
                }
                ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
