package app.work.constraints;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Monitors updates from a {@link ConstraintTracker} and notifies the {@link WorkConstraintsTracker}
 * about the work specs it matches. This is {@code abstract} because different constraints
 * interpret the tracked state in different ways.
 */
public abstract class ConstraintController {

    /**
     * Ids of the work specs matched by the last replace call; they are cleared at the start of
     * each call.
     */
    public final ArrayList matchingWorkSpecIds;
    public final ConstraintTracker trackers;
    /**
     * Last state read from the tracker. It is null until the first registration, and null counts
     * as constrained.
     */
    public Object value;
    /**
     * Listener to report to; while it is null, notifyConstraintListener returns without doing
     * anything.
     */
    public WorkConstraintsTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        matchingWorkSpecIds = new ArrayList();
        trackers = tracker;
    }

    /**
     * @return {@code true} if this {@link ConstraintController} should react to this given {@link
     * WorkSpec}.
     */
    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    /**
     * @param state The current value of the tracked constraint
     * @return {@code true} if state is constrained
     */
    public abstract boolean isStateConstrained(Object state);

    /**
     * Replaces the matching work spec ids with those in {@code workSpecs} that this {@link
     * ConstraintController} reacts to. Registers with the tracker when there are matches, removes
     * itself otherwise, and notifies the listener about the current state.
     */
    public final void replace(Collection workSpecs) {
        // Clearing first means a collection with no matches leaves this empty, which takes the
        // unregister branch below.
        matchingWorkSpecIds.clear();
        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            WorkSpec workSpec = ((WorkSpec) next);
            if (matchesWorkSpec(workSpec)) {
                matchingWorkSpecIds.add(workSpec.id);
            }
        }
        if (!matchingWorkSpecIds.isEmpty()) {
            ConstraintTracker constraintTracker = trackers;
            synchronized (constraintTracker.lock) {
                // add returns false when this is already registered, so a repeat call neither
                // restarts tracking nor refreshes value.
                if (constraintTracker.listeners.add(this)) {
                    // Only the first listener reads the initial state and starts tracking; later
                    // listeners reuse currentState.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState =
                                constraintTracker.getInitialState();
                        Logger.get()
                                .debug( ConstraintTracker.TAG,
                                        String.format(
                                                "%s: initial state = %s",
                                                new Object[] {
                                                    constraintTracker.getClass().getSimpleName(),
                                                    constraintTracker.currentState
                                                }));
                        constraintTracker.startTracking();
                    }
                    Object currentState = constraintTracker.currentState;
                    value = currentState;
                    notifyConstraintListener(tracker, value);
                }
            }
        } else trackers.removeListener(this);
        // This runs on both paths, so a new registration notifies twice. After removal the list is
        // empty and this does nothing.
        notifyConstraintListener(tracker, value);
    }

    /**
     * Reports the matching ids under the tracker's lock: all of them unmet when the state is
     * constrained, otherwise only those whose every constraint is met.
     */
    public final void notifyConstraintListener(
            WorkConstraintsTracker workConstraintsTracker, Object state) {
        if (matchingWorkSpecIds.isEmpty() || workConstraintsTracker == null) {
            return;
        }

        // A null state is treated as constrained without calling isStateConstrained.
        if (state == null || isStateConstrained(state)) {
            List list = matchingWorkSpecIds;
            WorkConstraintsTracker lockOwner = workConstraintsTracker;
            synchronized (lockOwner.lock) {
                WorkConstraintsCallback callback = workConstraintsTracker.callback;
                if (callback != null) {
                    callback.onAllConstraintsNotMet((List) list);
                }
            }
            return;
        }
        List list = matchingWorkSpecIds;
        WorkConstraintsTracker lockOwner = workConstraintsTracker;
        synchronized (lockOwner.lock) {
            // Ids that fail another constraint are left out rather than reported unmet.
            List metIds = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String workSpecId = (String) next;
                if (workConstraintsTracker.areAllConstraintsMet(workSpecId)) {
                    Logger logger = Logger.get();
                    String workConstraintsTrackerTag = WorkConstraintsTracker.TAG;
                    logger.debug(workConstraintsTrackerTag, "Constraints met for " + workSpecId);
                    metIds.add(workSpecId);
                }
            }
            List metWorkSpecIds = metIds;
            WorkConstraintsCallback callback = workConstraintsTracker.callback;
            if (callback != null) {
                callback.onAllConstraintsMet((List) metWorkSpecIds);
            }
        }
    }
}
