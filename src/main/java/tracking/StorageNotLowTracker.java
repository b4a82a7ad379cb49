/*
 * Boolean tracker set up with the storage ok and low actions, whose getState reads the last sticky
 * storage broadcast.
 */
package tracking;

import android.content.Context;
import android.content.Intent;

import executor.TaskExecutor;

/**
 * Tracks whether the device storage is not low, from the storage low/ok broadcasts.
 */
public class StorageNotLowTracker extends BroadcastFlagTracker {
    public StorageNotLowTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor, Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_DEVICE_STORAGE_LOW);
    }

    @Override
    public Boolean getState() {
        // The last storage broadcast is sticky; with none, storage is taken as not low.
        Intent intent = appContext.registerReceiver(null, filter());
        // Only a sticky low broadcast gives false. An ok broadcast, or no sticky broadcast at all,
        // gives true.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
