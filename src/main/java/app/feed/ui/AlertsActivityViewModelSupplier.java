/*
 * Supplies one of three view-model pieces from an AllAlertsActivity when invoked, chosen by a
 * selector fixed at construction. The piece is read from the activity on each invoke call, not
 * when the supplier is built.
 */
package app.feed.ui;

import au.com.valdevan.features.feed.AllAlertsActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AlertsActivityViewModelSupplier extends Lambda implements Function0 {
    public final int selector;
    public final AllAlertsActivity activity;

    public AlertsActivityViewModelSupplier(AllAlertsActivity allAlertsActivity, int n) {
        super(0);
        this.selector = n;
        this.activity = allAlertsActivity;
    }

    // The selector picks which of the activity's view-model providers is supplied.
    @Override
    public final Object invoke() {
        // Selector 0 gives the factory and 1 the store; any other value, including 2 or a negative
        // number, falls through to the creation extras.
        switch (this.selector) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
