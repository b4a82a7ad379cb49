/*
 * Decides, for work that requires a network that is not roaming, whether the shared network-state
 * tracker's current state blocks it. Below API 24 the roaming flag is ignored and a warning is
 * logged.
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

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        if (Build.VERSION.SDK_INT >= 24) {
            // The work is blocked when the network is disconnected or when it is connected while
            // roaming.
            return !state.isConnected || state.isRoaming;
        }
        // This is logged on every check below API 24, and such a device can then run the work
        // while roaming.
        Logger.get().warning(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        return !state.isConnected;
    }
}
