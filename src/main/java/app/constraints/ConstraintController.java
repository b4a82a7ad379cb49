/*
 * Abstract base that binds a ConstraintTracker to two checks a subclass supplies: whether a
 * WorkSpec asks for the constraint, and whether a given tracker state blocks it.
 */
package app.constraints;

import model.WorkSpec;

import tracking.ConstraintTracker;

/**
 * Base of the constraint controllers. Keeps the tracker of the device state that the controller
 * judges; the work is held back while that state does not hold the requested constraint.
 */
public abstract class ConstraintController {
    /**
     * Set once at construction and never replaced.
     */
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** Whether the work asks for this controller's constraint. */
    public abstract boolean isConstraintRequested(WorkSpec workSpec);

    /** Whether the tracker's state (as getState or a listener gives it) holds the work back now. */
    public abstract boolean isConstrained(Object object);
}
