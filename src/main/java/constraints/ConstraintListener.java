/*
 * Callback interface: a tracker passes each changed state value to onConstraintChanged.
 */
package constraints;

/**
 * Told by a tracking.ConstraintTracker when the state it tracks changes.
 */
public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
