/*
 * Acts as the restart callback for one of three composables. invoke reads the composer, ignores
 * the int argument and dispatches on kind. It sends title, subtitle and modifier to
 * FetchContentKt.render for 0, to GreetingMessageKt.GreetingMessage for 1, and to
 * SpacerItemKt.render for any other value. The stored updateFlags, with its lowest bit set, passes
 * through updateChangedFlags as the changed mask.
 */
package app.payments2;

import app.support.GreetingMessageKt;
import app.ui2.SpacerItemKt;
import app.adapter.text.FetchContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentItemComposable implements Function2 {
    public final String subtitle;
    public final String title;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flags captured at creation; for example 6 becomes 6 | 1 = 7 before updateChangedFlags sees
     * it.
     */
    public final int updateFlags;
    public final int kind;

    public PaymentItemComposable(final int updateFlags, final int kind, final String title, final String subtitle, final androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (kind) {
            // Any kind other than 0 or 1, such as 2 or -1, renders the spacer item.
            default: {
                final int n = 1;
                final String subtitle = this.subtitle;
                final androidx.compose.ui.Modifier modifier = this.modifier;
                SpacerItemKt.render(this.title, subtitle, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | n));
                return Unit.INSTANCE;
            }
            case 1: {
                final int n2 = 1;
                final String subtitle2 = this.subtitle;
                final androidx.compose.ui.Modifier modifier2 = this.modifier;
                GreetingMessageKt.GreetingMessage(this.title, subtitle2, modifier2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | n2));
                return Unit.INSTANCE;
            }
            case 0: {
                final int n3 = 1;
                final String subtitle3 = this.subtitle;
                final androidx.compose.ui.Modifier modifier3 = this.modifier;
                FetchContentKt.render(this.title, subtitle3, modifier3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(updateFlags | n3));
                return Unit.INSTANCE;
            }
        }
    }
}
