/*
 * A composable lambda that draws one text line of a RadioButtonItem. Mode 0 draws the label in
 * titleMedium with color field q. Mode 1 draws the description in bodyMedium with color field s,
 * and only when the description is not null. The mode is fixed by which constructor is used, and
 * the constructors differ only in parameter order. Both modes build a modifier from the
 * PaddingValues and the current layout direction, then call I3_2.b after the Compose skip check.
 */
package app.ui.cards2;

import app.ui.compose.I3_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final int mode;
    public final androidx.compose.foundation.layout.PaddingValues config;
    public final RadioButtonItem state;

    /**
     * Passing the PaddingValues first selects mode 0, which draws the label.
     */
    public TitleLambda(androidx.compose.foundation.layout.PaddingValues config, RadioButtonItem state) {
        this.mode = 0;
        this.config = config;
        this.state = state;
    }

    /**
     * Passing the RadioButtonItem first selects mode 1, which draws the description. Swapping the
     * argument order changes what is drawn, not just how it is drawn.
     */
    public TitleLambda(RadioButtonItem state, androidx.compose.foundation.layout.PaddingValues config) {
        this.mode = 1;
        this.state = state;
        this.config = config;
    }

    @Override
    public final Object invoke(Object instance0, Object instance1) {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) instance0;
                // When the low two bits of the changed argument are 2 and the composer is
                // skipping, the body returns after skipToGroupEnd. For example, 6 & 3 = 2 may
                // skip, while 5 & 3 = 1 always draws.
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                androidx.compose.runtime.ProvidableCompositionLocal layoutDirectionLocal = P0.n0_2.l;
                androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                // The layout direction is read from the composition on every non-skipped pass and
                // given to a_2.e together with config. The resulting modifier therefore follows
                // the current direction.
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) composerImpl2.consume(layoutDirectionLocal);
                androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.l(companion, androidx.compose.foundation.layout.a_2.e(this.config, layoutDirection), 0.0f, 2);
                RadioButtonItem item = this.state;
                androidx.compose.ui.text.TextStyle labelStyle = ((ThemeTypography) composerImpl2.consume(S3_2.a)).getTitleMedium();
                long labelColor = ((app.ui.compose.V) composerImpl2.consume(app.ui.compose.Y_2.a)).q;
                // The padded modifier is passed as the second argument, where CardHeaderLambda
                // passes null. item.label is passed as it is read.
                I3_2.b(item.label, paddedModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl2, 0, 0, 65528);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) instance0;
                if ((((Number) instance1).intValue() & 3) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                String description = this.state.description;
                // A null description makes this branch emit nothing at all and return Unit
                // directly.
                if (description != null) {
                    androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.runtime.ProvidableCompositionLocal layoutDirectionLocal2 = P0.n0_2.l;
                    androidx.compose.runtime.ComposerImpl composerImpl4 = (androidx.compose.runtime.ComposerImpl) composer2;
                    androidx.compose.ui.unit.LayoutDirection layoutDirection2 = (androidx.compose.ui.unit.LayoutDirection) composerImpl4.consume(layoutDirectionLocal2);
                    androidx.compose.ui.Modifier paddedModifier2 = androidx.compose.foundation.layout.a_2.l(companion2, androidx.compose.foundation.layout.a_2.e(this.config, layoutDirection2), 0.0f, 2);
                    androidx.compose.ui.text.TextStyle descriptionStyle = ((ThemeTypography) composerImpl4.consume(S3_2.a)).getBodyMedium();
                    // This uses the same modifier construction and the same call shape as the
                    // label branch. Only the style (bodyMedium) and the color field (s) differ.
                    I3_2.b(description, paddedModifier2, ((app.ui.compose.V) composerImpl4.consume(app.ui.compose.Y_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl4, 0, 0, 65528);
                }
                return Unit.INSTANCE;
        }
    }
}
