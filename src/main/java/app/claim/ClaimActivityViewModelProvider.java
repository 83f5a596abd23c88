/*
 * Supplies one of ClaimActivity's view-model inputs on demand, chosen by variant: 0 gives the
 * default provider factory, 1 the view-model store, and any other value the default creation
 * extras.
 */
package app.claim;

import au.com.valdevan.features.claims.ClaimActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClaimActivityViewModelProvider extends Lambda implements Function0 {
    public final int variant;
    public final ClaimActivity activity;

    public ClaimActivityViewModelProvider(ClaimActivity activity, int i) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
