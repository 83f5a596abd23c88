/*
 * Holds a current Request and a list of pending ones. It ties them to the activity lifecycle by
 * registering an ActivityTrackerCallbacks that receives this object, which is why init must be
 * called once with the Application.
 */
package app.benefits.header;

import android.app.Application;

import java.util.ArrayList;

import requests.Request;

public final class PendingRequests {
    public Request current;
    public final ArrayList pending = new ArrayList<>();
    public ActivityTrackerCallbacks activityCallbacks;

    /**
     * Registers the callbacks that keep pending; a second call throws IllegalArgumentException.
     */
    public final void init(Application application) {
        // activityCallbacks is assigned before registration, so the guard also trips on a later
        // call if registration itself threw.
        if (activityCallbacks != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ActivityTrackerCallbacks callbacks = new ActivityTrackerCallbacks(this);
        activityCallbacks = callbacks;
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
