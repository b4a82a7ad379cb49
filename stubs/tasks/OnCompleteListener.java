package tasks;

/** Stand-in for Firebase's OnCompleteListener: told when a task has finished, well or not. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
