/*
 * When invoked, returns one view model piece of the wrapped InboxMessageActivity, picked by kind:
 * 0 gives the default factory, 1 the view model store, and any other value the creation extras.
 */
package app.inbox;

import au.com.valdevan.features.inbox.ui.InboxMessageActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {

    public final int kind;
    public final InboxMessageActivity activity;

    public ActivityViewModelSupplier(InboxMessageActivity inboxMessageActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = inboxMessageActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                // No kind is rejected: 2, -1 or 7 all land here and return the creation extras.
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
