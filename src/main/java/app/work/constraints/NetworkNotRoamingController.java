/*
 * Lets work that asks for a non-roaming network run only while the device is connected and not
 * roaming.
 */
package app.work.constraints;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Work with any other required network type is ignored by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isStateConstrained(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Any other state counts as constrained, whether the device is disconnected or connected
        // while roaming.
        if (networkState.connected && networkState.notRoaming) return false;
        return true;
    }
}
