/*
 * Decides, for work that asks to run only while charging, whether the shared charging tracker's
 * current value blocks it.
 */
package app.constraints;

import android.content.Context;

import model.WorkSpec;

import executor.TaskExecutor;

import tracking.ConstraintTrackers;

public final class BatteryChargingController extends ConstraintController {
    public BatteryChargingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).batteryChargingTracker);
    }

    @Override
    public final boolean isConstraintRequested(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging;
    }

    @Override
    public final boolean isConstrained(Object object) {
        // The tracker value is unboxed as a boolean, so false (not charging) gives true here.
        return !(boolean) object;
    }
}
