package tasks;

/** Stand-in for Firebase's Continuation: work that follows a task and gets its outcome. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
