package c.e.b.b.a.b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.b.a.f_2;
import c.e.b.b.a.k;
import c.e.b.b.a.l;
import c.e.b.b.i.a.FullScreenPlaceholder;

/**
 * Stand-in for the mobile ads service's interstitial ad. Nothing is fetched: a load with an ad
 * unit answers on the main thread with a placeholder ad, and one without an ad unit fails.
 */
public class a_2 {
    public k callback;

    /** Loads an ad. */
    public static void a(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        final boolean hasUnit = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasUnit) {
                    loadCallback.a(new a_2());
                } else {
                    loadCallback.a(new l());
                }
            }
        });
    }

    /** Shows the ad over the activity. */
    public void a(Activity activity) {
        FullScreenPlaceholder.show(activity, () -> callback);
    }

    /** Sets the full-screen callback. */
    public void a(k fullScreenCallback) {
        callback = fullScreenCallback;
    }
}
