/*
 * Decides, for work that asks for storage that is not low, whether the shared storage-not-low
 * tracker's current value blocks it.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;

import executor.TaskExecutor;

import tracking.ConstraintTrackers;

public final class StorageNotLowController extends ConstraintController {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).storageNotLowTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow;
    }

    @Override
    public final boolean isConstrained(Object object) {
        // The tracker value is unboxed as a boolean, so false gives true here.
        return !(boolean) object;
    }
}
