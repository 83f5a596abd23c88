/*
 * Supplies the composable bodies for three labels that ExtendCoverComposables wraps, with one
 * shared instance per variant. On each call it either skips the group when Compose reports nothing
 * changed, or passes the variant's string and the theme's titleMedium style on to I3_2.b. The
 * three branches differ only in the resource id: extend_cover_form_current_end,
 * extend_cover_form_new_end and extend_cover_form_amount.
 */
package au.com.valdevan.features.mycover.studentextension;

import D8.W5_2;

import app.ui.compose.I3_2;
import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;
import app.ui.compose.Y_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExtendCoverTextContent implements Function2 {
    public static final ExtendCoverTextContent primaryContent = new ExtendCoverTextContent(0);
    public static final ExtendCoverTextContent secondaryContent = new ExtendCoverTextContent(1);
    public static final ExtendCoverTextContent tertiaryContent = new ExtendCoverTextContent(2);
    /**
     * 0 selects extend_cover_form_current_end, 1 selects extend_cover_form_new_end, and any other
     * value selects extend_cover_form_amount.
     */
    public final int variant;

    /**
     * The constructor is public, so more instances can be made, but the three static ones already
     * reach every branch.
     */
    public ExtendCoverTextContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.ComposerImpl skipping;
                    // Skips only when the low two bits of the changed value equal 2 and the
                    // composer is skipping. For example, changed 6 gives 6 & 3 = 2 and can skip,
                    // while 7 gives 3 and always recomposes.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        String text = W5_2.d(composer, R.string.extend_cover_form_current_end);
                        ProvidableCompositionLocal typographyLocal = S3_2.a;
                        // The composer is cast to ComposerImpl to read composition locals, so
                        // another Composer implementation would throw ClassCastException here.
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        // consume reads the typography local's current value at this point in the
                        // tree, so the style follows whatever theme an ancestor provides.
                        androidx.compose.ui.text.TextStyle style = ((ThemeTypography) composerImpl.consume(typographyLocal)).getTitleMedium();
                        // The trailing literal arguments match in all three branches, so a change
                        // to one call should be repeated in the other two to keep the labels
                        // alike.
                        I3_2.b(text, null, composerImpl.consume(Y_2.a).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, style, composer, 0, 0, 65530);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.ComposerImpl skipping;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        String text = W5_2.d(composer, R.string.extend_cover_form_new_end);
                        ProvidableCompositionLocal typographyLocal = S3_2.a;
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        androidx.compose.ui.text.TextStyle style = ((ThemeTypography) composerImpl.consume(typographyLocal)).getTitleMedium();
                        I3_2.b(text, null, composerImpl.consume(Y_2.a).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, style, composer, 0, 0, 65530);
                    }
                    return Unit.INSTANCE;
                }
            // The default branch covers variant 2 and any unexpected value.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.ComposerImpl skipping;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        skipping.skipToGroupEnd();
                    } else {
                        String text = W5_2.d(composer, R.string.extend_cover_form_amount);
                        ProvidableCompositionLocal typographyLocal = S3_2.a;
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        androidx.compose.ui.text.TextStyle style = ((ThemeTypography) composerImpl.consume(typographyLocal)).getTitleMedium();
                        I3_2.b(text, null, composerImpl.consume(Y_2.a).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, style, composer, 0, 0, 65530);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
