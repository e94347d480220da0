package c.e.b.b.n;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the tasks library's task: it completes once, with a result or an exception, and
 * calls its listeners on the main thread, including those added after it completed.
 */
public class i_2<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    public final java.util.List<f_2<? super T>> successListeners = new java.util.ArrayList<>();
    public final java.util.List<e_2> failureListeners = new java.util.ArrayList<>();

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

    /** Adds a success listener. */
    public i_2<T> a(f_2<? super T> listener) {
        successListeners.add(listener);
        post();
        return this;
    }

    /** Adds a failure listener. */
    public i_2<T> a(e_2 listener) {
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
            for (f_2<? super T> listener : successListeners) {
                listener.a(result);
            }
        } else {
            for (e_2 listener : failureListeners) {
                listener.a(exception);
            }
        }
        successListeners.clear();
        failureListeners.clear();
    }
}
