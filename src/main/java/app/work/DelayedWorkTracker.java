/*
 * Holds a scheduler, an executor and a map of delayed Runnables keyed by String. The TAG and
 * scheduler are used by kind 0 of SwitchRunnable to log and schedule a ContactParcel.
 */
package app.work;

import app.dispatch.SavedStateHolder;

import work.Logger2;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger2.tagFor("DelayedWorkTracker");

    public final OrderNewCardViewModel scheduler;
    public final SavedStateHolder executor;
    /**
     * Created empty and never filled by the code shown here.
     */
    public final HashMap delayedWork;

    public DelayedWorkTracker(OrderNewCardViewModel scheduler, SavedStateHolder executor) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.delayedWork = new HashMap<String, Runnable>();
    }
}
