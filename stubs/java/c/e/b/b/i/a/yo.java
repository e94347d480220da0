package c.e.b.b.i.a;

import android.app.Activity;

import c.e.b.b.a.k;

/**
 * Stand-in for the mobile ads service's loaded app-open ad; b.l is its full-screen callback.
 */
public class yo extends c.e.b.b.a.w.a_2 {
    public final Holder b = new Holder();

    public static class Holder {
        public k l;
    }

    /** Shows the ad over the activity. */
    @Override
    public void a(Activity activity) {
        FullScreenPlaceholder.show(activity, () -> b.l);
    }
}
