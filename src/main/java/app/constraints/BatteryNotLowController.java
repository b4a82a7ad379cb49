/*
 * Decides, for work that asks for a battery that is not low, whether the shared battery-not-low
 * tracker's current value blocks it.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;

import executor.TaskExecutor;

import tracking.ConstraintTrackers;

public final class BatteryNotLowController extends ConstraintController {

    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryNotLowTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow;
    }

    @Override
    public final boolean isConstrained(Object object) {
        // The tracker value is unboxed as a boolean, so false gives true here.
        return !(boolean) object;
    }
}
