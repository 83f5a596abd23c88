/*
 * Composable body that shows linkable text in the bodySmall style. It captures the text data and
 * the link callback and forwards them to LinkableText, building the modifier and style anew on
 * each composition.
 */
package app.directdebit3;

import au.com.valdevan.common.composable.LinkableTextData;
import au.com.valdevan.common.composable.LinkableTextKt;

import androidx.compose.ui.text.TextStyle;

import app.ui.compose.ThemeTypography;
import app.ui.compose.S3_2;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkableTextLambda implements Function2 {

    public final LinkableTextData data;
    public final Function1 onLinkClick;

    public LinkableTextLambda(LinkableTextData data, Function1 onLinkClick) {
        this.data = data;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object invoke(Object value, Object arg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)value;
        androidx.compose.runtime.ComposerImpl composerImpl;
        // Skips only when the low two bits of arg equal 2 and the composer is skipping; otherwise
        // it emits the text.
        if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl)composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Uses the same modifier arguments as the caption in DirectDebitIconLambda kind 2:
            // Modifier.Companion, 8, 0.0F and 2, passed to a_2.l.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 8, 0.0F, 2);
            ProvidableCompositionLocal typographyLocal = S3_2.a;
            TextStyle textStyle = ((ThemeTypography)((androidx.compose.runtime.ComposerImpl)composer).consume(typographyLocal)).getBodySmall();
            LinkableTextKt.LinkableText(this.data, onLinkClick, textStyle, modifier, 0L, composer, 3072, 16);
        }
        return Unit.INSTANCE;
    }
}
