package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnSuccessListener (Play services are not served here): told the
 * result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
