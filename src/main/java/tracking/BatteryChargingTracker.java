/*
 * Boolean tracker set up with the power connected and disconnected actions. While tracking, the
 * receiver sets true on connect and false on disconnect. getState instead reads the battery status
 * from the sticky battery broadcast.
 */
package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

/**
 * Tracks whether the device is charging: plugged in and charging or full.
 */
public class BatteryChargingTracker extends BroadcastFlagTracker {
    public BatteryChargingTracker(Context context, TaskExecutor taskExecutor) {
        // Power connected is the action that turns the flag on; any other received action turns it
        // off.
        super(context, taskExecutor, Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED);
    }

    @Override
    public Boolean getState() {
        // The battery broadcast is sticky, so registering no receiver returns its last value.
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky intent or no status extra, status is -1, which matches neither case, so
        // the result is false.
        int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
