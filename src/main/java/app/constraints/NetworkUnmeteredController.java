/*
 * Decides, for work that requires an unmetered network, whether the shared network-state tracker's
 * current state blocks it. TEMPORARILY_UNMETERED requests are also matched, but only on API 30 and
 * above.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import model.WorkSpec;

import executor.TaskExecutor;

import work.NetworkType;

import tracking.ConstraintTrackers;

import network.NetworkState;

public final class NetworkUnmeteredController extends ConstraintController {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        NetworkType requiredNetworkType = workSpec.constraints.requiredNetworkType;
        // && binds tighter than ||, so UNMETERED always matches, while TEMPORARILY_UNMETERED
        // matches only when SDK_INT is at least 30.
        return (requiredNetworkType == NetworkType.UNMETERED)
                || (Build.VERSION.SDK_INT >= 30)
                && (requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED);
    }

    @Override
    public final boolean isConstrained(Object object) {
        NetworkState state = (NetworkState) object;
        // There is no API-level branch here. Either a disconnected or a metered network blocks the
        // work.
        return !state.isConnected || state.isMetered;
    }
}
