/*
 * Lifecycle callbacks that keep the tracker's pending list of live activities, ordered by their
 * last resume.
 */
package app.benefits.header;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the tracker's list of live activities, the most recently resumed one last.
 */
public final class ActivityTrackerCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PendingRequests tracker;

    public ActivityTrackerCallbacks(PendingRequests tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Removing before adding moves the activity to the end: with [A, B], resuming A gives [B,
        // A], and resuming it again adds no second entry.
        tracker.pending.remove(activity);
        tracker.pending.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed activity leaves the list, so it is not kept after its end.
        tracker.pending.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
