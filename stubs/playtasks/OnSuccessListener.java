package playtasks;

/** Stand-in for Play Core's OnSuccessListener: gets the result of a successful task. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
