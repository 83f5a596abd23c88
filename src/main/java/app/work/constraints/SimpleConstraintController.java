/*
 * Covers five constraints in one controller, with kind choosing both the match rule and the state
 * test: 0 for charging, 1 for battery not low, 2 for any connected network, 3 for an unmetered
 * network, and any other value for storage not low.
 */
package app.work.constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class SimpleConstraintController extends ConstraintController {
    public final int kind;
    public SimpleConstraintController(ConstraintTracker tracker, int kind)  {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        switch(kind) {
            case 0: {
                return workSpec.constraints.requiresCharging;
            }
            case 1:{
                return workSpec.constraints.requiresBatteryNotLow;
            }
            case 2: {
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            }
            case 3: {
                NetworkType networkType = workSpec.constraints.requiredNetworkType;
                // Temporarily unmetered work matches only on API 30 and above; below that, this
                // controller does not handle it.
                return networkType == NetworkType.UNMETERED
                        || (Build.VERSION.SDK_INT >= 30
                        && networkType == NetworkType.TEMPORARILY_UNMETERED);
            }
            default:

            return workSpec.constraints.requiresStorageNotLow;
        }

    }

    @Override
    public final boolean isStateConstrained(Object state) {
        switch(kind) {
            case 0: {
                // For boolean states, true means the condition is met, so the result is its
                // negation. notifyConstraintListener handles null before calling this, so the
                // unboxing never meets null from there.
                return !(boolean) state;
            }
            case 1: {
                return !(boolean) state;
            }
            case 2: {
                NetworkState networkState = (NetworkState) state;
                // A connected network that is not validated still counts as constrained.
                if (networkState.connected && networkState.validated) {
                    return false;
                }
                return true;
            }

            case 3: {
                NetworkState networkState = (NetworkState) state;
                // For example, connected and metered gives constrained, while connected and
                // unmetered does not. Temporarily unmetered work is judged by the metered flag
                // alone.
                if (networkState.connected && !networkState.metered) return false;
                return true;
            }
            default: {
                return !(boolean) state;
            }
        }
    }
}
