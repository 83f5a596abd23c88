/*
 * Composable body that draws each footnote in the direct debit frequency state as linkable text in
 * the theme's small body style, passing link taps to the stored callback.
 */
package app.directdebit;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;

import au.com.valdevan.common.composable.LinkableTextData;
import au.com.valdevan.common.composable.LinkableTextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkableTextsContent implements Function2 {
    public final DirectDebitFrequencyState state;
    public final Function1 onLinkClick;

    public LinkableTextsContent(DirectDebitFrequencyState state, Function1 onLinkClick) {
        super();
        this.state = state;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ComposerImpl composerImpl;
        // Skips re-emitting only when the low two bits of the mask equal 2 and the composer allows
        // skipping.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            List footnotes = this.state.getFootnotes();
            // Null footnotes draw nothing, and so does an empty list.
            if (footnotes != null) {
                for (LinkableTextData data : (List<LinkableTextData>) footnotes) {
                    // The modifier and text style are rebuilt inside the loop, once per footnote,
                    // from the same inputs.
                    Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8, 0.0F, 2);
                    ProvidableCompositionLocal typographyLocal = S3_2.a;
                    // Reads the typography through the composition local S3_2.a and takes its
                    // bodySmall style.
                    TextStyle textStyle = ((ThemeTypography) ((ComposerImpl) composer).consume(typographyLocal)).getBodySmall();
                    LinkableTextKt.LinkableText(data, this.onLinkClick, textStyle, modifier, 0L, composer, 3072, 16);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
