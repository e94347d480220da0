package c.e.b.b.a.w;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.b.a.f_2;
import c.e.b.b.a.l;
import c.e.b.b.i.a.yo;

/**
 * Stand-in for the mobile ads service's app-open ad. Nothing is fetched: a load with an ad unit
 * answers on the main thread with a placeholder ad, and one without an ad unit fails.
 */
public abstract class a_2 {

    /** Loads an ad. */
    public static void a(Context context, String adUnitId, f_2 request, int orientation, final a_3 callback) {
        final boolean hasUnit = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasUnit) {
                    callback.a((Object) new yo());
                } else {
                    callback.a(new l());
                }
            }
        });
    }

    /** Shows the ad over the activity. */
    public abstract void a(android.app.Activity activity);

    /** Load callback: a(Object) loaded, a(l) failed. */
    public abstract static class a_3 {
        public abstract void a(Object ad);

        public abstract void a(l error);
    }
}
