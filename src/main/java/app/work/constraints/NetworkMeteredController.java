/*
 * Lets work that asks for a metered network run only while the device is connected to a metered
 * network.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Work with any other required network type is ignored by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isStateConstrained(Object state) {
        NetworkState networkState = (NetworkState) state;
        // The state is constrained unless both flags hold; for example, a connection to an
        // unmetered network still counts as constrained.
        if (networkState.connected && networkState.metered) return false;
        return true;
    }
}
