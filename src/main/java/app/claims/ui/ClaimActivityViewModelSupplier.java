/*
 * Zero-argument function that reads one ViewModel-related object from the claim submission
 * activity each time it is invoked, so the value always reflects the activity's current state.
 */
package app.claims.ui;

import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// index picks which of the activity's ViewModel dependencies is supplied
public final class ClaimActivityViewModelSupplier extends Lambda implements Function0 {
    public final int index;
    public final ClaimSubmissionActivity activity;

    public ClaimActivityViewModelSupplier(ClaimSubmissionActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 yields the default factory and 1 the ViewModelStore; every other index, negatives
        // included, yields the default creation extras.
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
