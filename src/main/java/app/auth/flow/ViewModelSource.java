/*
 * No-argument lambda bound to an AppErrorActivity, where kind picks what invoke returns: 0 gives
 * the default ViewModel factory, 1 the ViewModelStore, and any other value the default creation
 * extras.
 */
package app.auth.flow;

import au.com.valdevan.features.app.AppErrorActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelSource extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final AppErrorActivity activity;

    public ViewModelSource(AppErrorActivity appErrorActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = appErrorActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1, such as 2 or -1, falls through to the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
