/*
 * Decides, for work that requires a connected network, whether the shared network-state tracker's
 * current state blocks it. The test is stricter on newer platform levels.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import executor.TaskExecutor;

import work.NetworkType;

import tracking.ConstraintTrackers;

import network.NetworkState;

public final class NetworkConnectedController extends ConstraintController {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        // Only the exact CONNECTED type selects this controller. Other network types are matched
        // by their own controllers on the same tracker.
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        // On API 26 and above a connected but unvalidated network still counts as constrained.
        // Older levels check only connectivity.
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.isConnected || !state.isValidated;
        }
        return !state.isConnected;
    }
}
