/*
 * Decides, for work that requires a metered network, whether the shared network-state tracker's
 * current state blocks it. Below API 26 it falls back to a plain connectivity check and logs a
 * warning.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import executor.TaskExecutor;

import work.Logger;
import work.NetworkType;

import tracking.ConstraintTrackers;

import network.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor executor) {
        super(ConstraintTrackers.getInstance(context, executor).networkStateTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        if (Build.VERSION.SDK_INT >= 26) {
            // Both are needed: if the network is disconnected, or connected but not metered, the
            // work is constrained.
            return !state.isConnected || !state.isMetered;
        }
        // The warning is logged on every call below API 26, because this branch runs each time a
        // state is checked.
        Logger.get().warning(TAG,
                "Metered network constraint is not supported before API 26, "
                        + "only checking for connected state.");
        return !state.isConnected;
    }
}
