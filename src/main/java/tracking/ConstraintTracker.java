/*
 * Base for trackers that keep the latest value of a condition and report changes to registered
 * listeners. setState stores a value under the lock only when it differs, then posts one executor
 * task that hands it to a snapshot of the listeners. Subclasses supply reading, starting and
 * stopping.
 */
package tracking;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import constraints.ConstraintListener;
import work.Logger;
import tasks.DefaultTaskExecutor;
import executor.TaskExecutor;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    @NonNull
    public final TaskExecutor taskExecutor;

    @NonNull
    public final Context appContext;

    @NonNull
    public final LinkedHashSet listeners;

    public final Object lock = new Object();

    @Nullable
    public T currentValue;

    public final void setState(final T newValue) {
        synchronized (lock) {
            // Same reference or equals counts as no change, so null after null and equal values
            // notify nobody.
            if (currentValue == newValue || (currentValue != null && currentValue.equals(newValue))) {
                return;
            }
            currentValue = newValue;

            // The snapshot is taken under the lock so the task can iterate while listeners change.
            final ArrayList<ConstraintListener> listenersCopy = new ArrayList(listeners);

            // listeners get the value that is current when the task runs
            ((DefaultTaskExecutor) taskExecutor).executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener listener : listenersCopy) {
                        listener.onConstraintChanged(currentValue);
                    }
                }
            });
        }
    }

    abstract public T getState();

    abstract public void startTracking();

    abstract public void stopTracking();

    public ConstraintTracker(@NonNull Context context, @NonNull TaskExecutor taskExecutor) {
        this.listeners = new LinkedHashSet();
        // Keeps the application context rather than the caller's, so the tracker does not hold on
        // to an activity.
        appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }
}
