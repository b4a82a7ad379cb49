/*
 * Base for Boolean trackers driven by two broadcast actions. startTracking registers one receiver
 * for both actions on the app context, and stopTracking unregisters it. In between, each broadcast
 * becomes a setState call. Subclasses supply getState, and filter lets them reuse the same two
 * actions.
 */
package tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import executor.TaskExecutor;

/**
 * Tracks a flag that one broadcast turns on and another turns off.
 */
public abstract class BroadcastFlagTracker extends ConstraintTracker<Boolean> {
    private final String onAction;
    private final String offAction;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only onAction maps to true; offAction, and any other action, maps to false.
            setState(onAction.equals(intent.getAction()));
        }
    };

    public BroadcastFlagTracker(Context context, TaskExecutor taskExecutor, String onAction, String offAction) {
        super(context, taskExecutor);
        this.onAction = onAction;
        this.offAction = offAction;
    }

    IntentFilter filter() {
        IntentFilter filter = new IntentFilter(onAction);
        filter.addAction(offAction);
        return filter;
    }

    @Override
    public void startTracking() {
        // Calls must pair up: unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered, so stopTracking needs an earlier startTracking.
        appContext.registerReceiver(receiver, filter());
    }

    @Override
    public void stopTracking() {
        appContext.unregisterReceiver(receiver);
    }
}
