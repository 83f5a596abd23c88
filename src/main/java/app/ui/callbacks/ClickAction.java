/*
 * A no-argument callback whose int variant picks one of three click behaviours. Its constructor
 * arguments sit in Object fields and are cast back on each invoke. Variants 0 and 1 read a Boolean
 * from the shared MutableState: true clears focus on the stored FocusManager, while false opens a
 * dialog through the stored DialogManager with the action and second state. Variant 2 reads a
 * ProductInfoState instead and either calls ProductInfoScreenKt.requestInitialFocus or sends an
 * event to the view model and records a screen view.
 */
package app.ui.callbacks;

import app.support.AddressFormHost;
import app.support.ContactFormScreenKt;
import app.support.ProductInfoScreenKt;

import app.productinfo.ProductInfoState;
import app.productinfo.ProductInfoViewModel;

import android.app.Activity;

import au.com.valdevan.common.AnalyticsScreen;

import androidx.compose.runtime.MutableState;

import focus.ActionCallback;
import androidx.compose.ui.focus.FocusManager;

import app.benefits.header.AnalyticsTracker;

import app.navigation2.BaseInsetsActivity;

import app.editmember.StateMapper;

import dialogs.DialogManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object handler;
    public final Activity activity;
    public final MutableState state;

    /**
     * Used for variants 0 and 1. Each argument lands in the field that those variants cast back in
     * invoke, so passing a variant whose casts expect other types throws ClassCastException when
     * invoked.
     */
    public ClickAction(FocusManager actionsCallbacks, MutableState mutableState, Activity activity, DialogManager dialogManager, Function0 function0, MutableState mutableState2, int i) {
        this.variant = i;
        this.receiver = actionsCallbacks;
        this.state = mutableState;
        this.activity = activity;
        this.handler = dialogManager;
        this.action = function0;
        this.extra = mutableState2;
    }

    /**
     * Fixes the variant at 2. The tracker goes into extra and the AnalyticsScreen into action,
     * which is where the default branch of invoke casts them back.
     */
    public ClickAction(ProductInfoViewModel productInfoViewModel, AnalyticsTracker analyticsTracker, BaseInsetsActivity baseInsetsActivity, MutableState mutableState, ActionCallback actionCallback, AnalyticsScreen analyticsScreen) {
        this.variant = 2;
        this.receiver = productInfoViewModel;
        this.extra = analyticsTracker;
        this.activity = baseInsetsActivity;
        this.state = mutableState;
        this.handler = actionCallback;
        this.action = analyticsScreen;
    }

    public final Object action;
    public final Object extra;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    FocusManager.clearFocus$default((FocusManager) this.receiver, false, 1, null);
                } else {
                    AddressFormHost.showDiscardDialog(this.activity, (DialogManager) this.handler, (Function0) this.action, (MutableState) this.extra);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    FocusManager.clearFocus$default((FocusManager) this.receiver, false, 1, null);
                    return Unit.INSTANCE;
                } else {
                    // Same Boolean test as variant 0; only the dialog helper differs.
                    ContactFormScreenKt.showUnsavedChangesDialog(this.activity, (DialogManager) this.handler, (Function0) this.action, (MutableState) this.extra);
                    return Unit.INSTANCE;
                }
            default:
                // Any variant other than 0 and 1 lands here, so state must hold a
                // ProductInfoState.
                if (((ProductInfoState) this.state.getValue()).isSearching) {
                    ProductInfoScreenKt.requestInitialFocus((ActionCallback) this.handler, (ProductInfoViewModel) this.receiver, (AnalyticsTracker) this.extra, (BaseInsetsActivity) this.activity, (AnalyticsScreen) this.action);
                } else {
                    ((ProductInfoViewModel) this.receiver).onEvent(new StateMapper(16));
                    // The screen recorded here is always PRODUCT_INFO_SEARCH. The AnalyticsScreen
                    // kept in action is used only by the searching branch above.
                    AnalyticsTracker.trackScreen((AnalyticsTracker) this.extra, (BaseInsetsActivity) this.activity, AnalyticsScreen.PRODUCT_INFO_SEARCH, null, null, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
