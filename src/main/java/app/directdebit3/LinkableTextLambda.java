package app.directdebit3;

import au.com.valdevan.common.composable.LinkableTextData;
import au.com.valdevan.common.composable.LinkableTextKt;

import X0.M_2;

import app.ui.compose.Q3;
import app.ui.compose.S3_2;

import d0.V0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body that shows linkable text and forwards link taps to onLinkClick.
 */
public final class LinkableTextLambda implements Function2 {

    public final LinkableTextData data;
    public final Function1 onLinkClick;

    public LinkableTextLambda(LinkableTextData data, Function1 onLinkClick) {
        this.data = data;
        this.onLinkClick = onLinkClick;
    }

    @Override
    public final Object g(Object value, Object arg) {
        d0.n_2 composer = (d0.n_2)value;
        d0.r_2 composerImpl;
        // Compose skip check. When the low two change bits equal 2 and the composer can skip, O()
        // keeps the previous output.
        if ((((Number)arg).intValue() & 3) == 2 && (composerImpl = (d0.r_2)composer).y()) {
            composerImpl.O();
        } else {
            p0.q_2 modifier = androidx.compose.foundation.layout.a_2.l(p0.n_2.a, 8, 0.0F, 2);
            V0_2 typographyLocal = S3_2.a;
            // The style comes from the current typography on each compose, so it follows theme
            // changes.
            M_2 textStyle = ((Q3)((d0.r_2)composer).k(typographyLocal)).l;
            LinkableTextKt.LinkableText(this.data, onLinkClick, textStyle, modifier, 0L, composer, 3072, 16);
        }
        return Unit.INSTANCE;
    }
}
