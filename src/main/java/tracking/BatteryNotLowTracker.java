/*
 * Boolean tracker set up with the battery okay and low actions, whose getState compares the sticky
 * battery level to 15 percent of scale.
 */
package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import executor.TaskExecutor;

/**
 * Tracks whether the battery is not low: above 15 percent, or of unknown state.
 */
public class BatteryNotLowTracker extends BroadcastFlagTracker {
    static final int BATTERY_LOW_PERCENT = 15;

    public BatteryNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, Intent.ACTION_BATTERY_OKAY, Intent.ACTION_BATTERY_LOW);
    }

    @Override
    public Boolean getState() {
        Intent intent = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A missing intent or an unknown status counts as not low.
        if (intent == null || intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1) == BatteryManager.BATTERY_STATUS_UNKNOWN) {
            return true;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Multiplying avoids integer division. With scale 100, level 10 gives 1000 > 1500, false
        // (low); level 50 gives 5000 > 1500, true; exactly 15 gives 1500 > 1500, false. If level
        // and scale are both missing (-1), -100 > -15 is false.
        return level * 100 > BATTERY_LOW_PERCENT * scale;
    }
}
