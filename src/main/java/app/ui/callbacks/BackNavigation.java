/*
 * Wraps one of three screen back handlers in a single Function0. Each invoke reads kind and calls
 * the matching dialog helper with the stored activity, callback, MutableState and dependency. The
 * dependency field changes type with kind: a DialogManager for the address and member-detail
 * screens, and an AnalyticsTracker for the AgrUpdate screen. Kind and constructor must therefore
 * agree for the casts in invoke to succeed.
 */
package app.ui.callbacks;

import app.adapter.text.AgrUpdateScreenKt;
import app.benefits.header.AnalyticsTracker;
import app.dialog.DialogManager;
import app.support.AddressFormHost;
import app.support.ContactFormScreenKt;

import android.app.Activity;

import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackNavigation extends ld.o_2 implements Function0 {
    // Which screen's back handler this reference calls.
    public final int kind;
    public final Activity activity;
    /**
     * Typed as Object because its class depends on kind; invoke casts it back before use.
     */
    public final Object dependency;
    public final Function0 onBack;
    public final MutableState state;

    public BackNavigation(Activity activity, DialogManager dialogManager, Function0 onBack, MutableState state, int kind) {
        // Kind 1 picks the EditMemberDetailScreen signature string and any other value the
        // EditAddressScreen one. This constructor suits kinds 0 and 1, since kind 2 has its own
        // constructor and its branch casts dependency to AnalyticsTracker.
        super(0, ld.q_2.class, "onBackHandler", kind == 1 ? "EditMemberDetailScreen$onBackHandler(Landroid/app/Activity;Lau/com/valdevan/common/utils/DialogManager;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/State;)V" : "EditAddressScreen$onBackHandler(Landroid/app/Activity;Lau/com/valdevan/common/utils/DialogManager;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/State;)V", 0);
        this.kind = kind;
        this.activity = activity;
        this.dependency = dialogManager;
        this.onBack = onBack;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState state = this.state;
                // Kind 0 hands the DialogManager and state to AddressFormHost; the onBack callback
                // is passed along, not called here.
                AddressFormHost.INSTANCE.showDiscardDialog(this.activity, (DialogManager) this.dependency, this.onBack, state);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState state = this.state;
                ContactFormScreenKt.showUnsavedChangesDialog(this.activity, (DialogManager) this.dependency, this.onBack, state);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and any other value; activity must be an AgrUpdateActivity, which
            // the second constructor guarantees through its parameter type.
            default: {
                MutableState state = this.state;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.dependency;
                AgrUpdateScreenKt.showUpdateDialog((AgrUpdateActivity) this.activity, this.onBack, state, analyticsTracker);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind at 2, so objects built here take the default branch in invoke.
     */
    public BackNavigation(AgrUpdateActivity agrUpdateActivity, Function0 onBack, MutableState state, AnalyticsTracker analyticsTracker) {
        super(0, ld.q_2.class, "onBackHandler", "AgrUpdateScreen$onBackHandler(Lau/com/valdevan/features/agr/ui/agrUpdate/AgrUpdateActivity;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/State;Lau/com/valdevan/common/Analytics;)V", 0);
        this.kind = 2;
        this.activity = agrUpdateActivity;
        this.onBack = onBack;
        this.state = state;
        this.dependency = analyticsTracker;
    }
}
