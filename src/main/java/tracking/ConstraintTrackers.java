/*
 * Lazily builds one process-wide set of four trackers and hands the same set to every caller.
 */
package tracking;

import android.content.Context;

import executor.TaskExecutor;

/**
 * The one set of device-state trackers that the constraint controllers share.
 */
public final class ConstraintTrackers {
    private static ConstraintTrackers instance;

    public final BatteryChargingTracker batteryChargingTracker;
    public final BatteryNotLowTracker batteryNotLowTracker;
    public final NetworkStateTracker networkStateTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    private ConstraintTrackers(Context context, TaskExecutor taskExecutor) {
        batteryChargingTracker = new BatteryChargingTracker(context, taskExecutor);
        batteryNotLowTracker = new BatteryNotLowTracker(context, taskExecutor);
        networkStateTracker = new NetworkStateTracker(context, taskExecutor);
        storageNotLowTracker = new StorageNotLowTracker(context, taskExecutor);
    }

    /**
     * synchronized ensures only one instance is ever built. The context and executor from the
     * first call are kept, and those passed later are ignored.
     */
    public static synchronized ConstraintTrackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new ConstraintTrackers(context, taskExecutor);
        }
        return instance;
    }
}
