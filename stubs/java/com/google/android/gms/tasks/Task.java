package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the tasks library's task: it completes once, with a result or an exception, and
 * calls its listeners on the main thread, including those added after it completed.
 */
public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final java.util.List<OnSuccessListener<? super T>> successListeners = new java.util.ArrayList<>();
    public final java.util.List<OnFailureListener> failureListeners = new java.util.ArrayList<>();

    /** Completes the task with a result (main thread). */
    public void succeed(T value) {
        result = value;
        complete = true;
        post();
    }

    /** Completes the task with an exception (main thread). */
    public void fail(Exception e) {
        exception = e;
        complete = true;
        post();
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        successListeners.add(listener);
        post();
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        post();
        return this;
    }

    private void post() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver();
            }
        });
    }

    private void deliver() {
        if (!complete) {
            return;
        }
        if (exception == null) {
            for (OnSuccessListener<? super T> listener : successListeners) {
                listener.onSuccess(result);
            }
        } else {
            for (OnFailureListener listener : failureListeners) {
                listener.onFailure(exception);
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
