/*
 * Implements the task failure callback with an empty body, so the exception is dropped and nothing
 * is logged, retried or written back.
 */
package app.remote;

import com.google.android.gms.tasks.OnFailureListener;

import io.zaldatec.ghantewadswap.math.dispatcher_activity;

/**
 * A failed config read leaves the stored settings as they are.
 */
public class IgnoreFailureListener implements OnFailureListener {
    public final dispatcher_activity activity;

    public IgnoreFailureListener(dispatcher_activity dispatcherActivity) {
        activity = dispatcherActivity;
    }

    @Override
    public void onFailure(Exception e) {
    }
}
