package executor;

/**
 * Runs the constraint part's tasks. tasks.DefaultTaskExecutor is the one in use.
 */
public interface TaskExecutor {
}
