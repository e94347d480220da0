package c.e.b.b.i.a;

import android.content.Context;

/**
 * Stand-in for a merged class of static helpers: a null check, the update manager factory, and
 * d_5, the loaded interstitial ad.
 */
public class wd0 {
    public static c.e.b.b.a.b0.a_2 d_5;

    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static Object a(Context context) {
        return new c.e.b.d.a.a.g_2();
    }
}
