// Stand-in for Play services Tasks (not served): a task that is already complete when handed out, so listeners run at once.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; throws the failure wrapped in a RuntimeException otherwise. */
    public abstract TResult getResult();

    /** The failure of a failed task, or null. */
    public abstract Exception getException();

    /** Runs the listener on the calling thread if (and as soon as) the task succeeds. */
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    /** Runs the listener on the calling thread if (and as soon as) the task fails. */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
