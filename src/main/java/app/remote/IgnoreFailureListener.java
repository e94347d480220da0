package app.remote;

import c.e.b.b.n.e_2;

import io.zaldatec.ghantewadswap.math.dispatcher_activity;

/**
 * A failed config read leaves the stored settings as they are.
 */
public class IgnoreFailureListener implements e_2 {
    public final dispatcher_activity activity;

    public IgnoreFailureListener(dispatcher_activity dispatcherActivity) {
        activity = dispatcherActivity;
    }

    @Override
    public void a(Exception e) {
    }
}
