package com.google.android.gms.tasks;

/** Stand-in for Play services' Continuation: work that follows a task and gets its outcome. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
