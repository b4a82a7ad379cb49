/*
 * Holds an Executor that posts every task to the main Looper through one Handler. Tasks therefore
 * run one at a time, in the order they were posted.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executor.TaskExecutor;

/**
 * Task executor whose executor runs each task on the main thread, where the trackers' broadcasts
 * and callbacks also arrive.
 */
public class DefaultTaskExecutor implements TaskExecutor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            // post queues the task even when the caller is already on the main thread, so it runs
            // on a later loop pass, never inline. Tests must idle the main looper to see it.
            mainHandler.post(runnable);
        }
    };
}
