package c.d.a;

import android.app.Activity;

/**
 * Stand-in for the image loading library's entry point: a(activity) gives the loader for that
 * activity.
 */
public class b_2 {
    public static l a(Activity activity) {
        return new l(activity);
    }
}
