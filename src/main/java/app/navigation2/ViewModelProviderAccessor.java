/*
 * A no-argument function that reads one of three view-model pieces from a BaseInsetsActivity when
 * invoked. Type 0 gives the default factory, type 1 the view-model store, and any other type the
 * default creation extras.
 */
package app.navigation2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderAccessor extends Lambda implements Function0 {
    public final int type;
    public final BaseInsetsActivity activity;

    public ViewModelProviderAccessor(BaseInsetsActivity baseInsetsActivity, int i) {
        super(0);
        this.type = i;
        this.activity = baseInsetsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Nothing is cached; each invoke asks the activity again.
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
