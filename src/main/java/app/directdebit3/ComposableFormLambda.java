/*
 * Holds the arguments of one of two composable calls so that call can be run again with the saved
 * values: kind 0 renders ReviewScreens.TermsAndConditions and kind 1 renders
 * PartySelectionScreens.PartyItem. The shared fields data, onAction and extra hold different types
 * for each kind and are cast back in invoke. Each constructor therefore fixes both the kind and
 * what those fields mean.
 */
package app.directdebit3;

import app.adapter.text.PartySelectionScreens;
import app.products.sync.ProductItem;

import payments.model.TermsAndConditions;

import d0.d_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ComposableFormLambda implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * changedFlags holds the Compose change bits captured from the original call.
     */
    public final int changedFlags;
    public final Object data;
    public final kotlin.Function onAction;
    public final Object extra;

    public ComposableFormLambda(boolean enabled, boolean readOnly, ProductItem item, Function0 onClick, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.data = item;
        this.onAction = onClick;
        this.extra = modifier;
        this.changedFlags = changedFlags;
    }

    public ComposableFormLambda(TermsAndConditions termsAndConditions, boolean enabled, boolean readOnly, Function1 onAction, Function1 onLinkClick, int changedFlags) {
        this.kind = 0;
        this.data = termsAndConditions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onAction = onAction;
        this.extra = onLinkClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object childIndex, Object count) {
        // The second argument is never read; only the composer and the saved fields are used. Any
        // kind other than 0 takes the PartyItem path.
        switch (this.kind) {
            case 0:
            {
                Composer composer = (Composer)childIndex;
                // OR-ing 1 sets the lowest change bit before updateChangedFlags adjusts the value,
                // and Compose treats that bit as a forced recomposition of this group.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReviewScreens.TermsAndConditions((TermsAndConditions)this.data, this.enabled, this.readOnly, (Function1)this.onAction, (Function1)this.extra, composer, flags);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer)childIndex;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProductItem item = (ProductItem)this.data;
                Function0 onClick = (Function0)this.onAction;
                Modifier modifier = (Modifier)this.extra;
                PartySelectionScreens.PartyItem(this.enabled, this.readOnly, item, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
