/*
 * Function2 callback that re-invokes one of three composables with a stored title and message,
 * chosen by index. Each branch casts the first argument to a Composer and passes the stored flags
 * with the low bit set through updateChangedFlags. So the stored flags, not the incoming changed
 * argument, decide what the callee receives.
 */
package app.makepayment;

import app.adapter.text.FetchContentKt;
import app.adapter.text.PaymentComposables;

import app.ui2.PaymentFrequencyScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentPreviewLambda implements Function2 {
    public final int index;
    public final String title;
    public final String message;
    public final int flags;

    /**
     * The parameter order is flags, index, title, message, which differs from the field order.
     */
    public PaymentPreviewLambda(int flags, int index, String title, String message) {
        this.index = index;
        this.title = title;
        this.message = message;
        this.flags = flags;
    }

    @Override
    public final Object invoke( Object data, Object changed) {
        androidx.compose.runtime.Composer composer2;
        int updatedFlags;
        switch (index) {
            case 0: {
                 composer2 = (androidx.compose.runtime.Composer)data;
                 // Unboxing throws ClassCastException if changed is not an Integer.
                 changed = ((Integer) changed).intValue();
                 // Setting the lowest bit: stored flags 6 becomes 7 before updateChangedFlags
                 // adjusts it.
                 updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaymentComposables.PaymentInfoRow(this.title, message, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            // Same flag handling as branch 0, but the content call is FetchContentKt.Content.
            case 1: {
                composer2 = (androidx.compose.runtime.Composer)data;
                changed = ((Integer) changed).intValue();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                FetchContentKt.Content(title, this.message, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any index other than 0 and 1 reaches this branch and renders TitledBody.
            default: {
                composer2 = (androidx.compose.runtime.Composer)data;
                changed = ((Integer) changed).intValue();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PaymentFrequencyScreens.TitledBody(title, this.message, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
