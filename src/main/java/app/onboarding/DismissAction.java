/*
 * Dismiss callback that either pops the navigation back stack or finishes the host activity,
 * chosen by a flag fixed at construction.
 */
package app.onboarding;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final boolean popOnly;
    public final NavController fragmentContent;
    public final FragmentActivity activity;

    public DismissAction(
        boolean popOnly,
        NavController fragmentContent,
        FragmentActivity activity
    ) {
        this.popOnly = popOnly;
        this.fragmentContent = fragmentContent;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // With popOnly true the activity stays open and only the nav stack is popped;
        // popBackStack's boolean result is ignored.
        if (popOnly) {
            fragmentContent.popBackStack();
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
