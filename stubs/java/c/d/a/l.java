package c.d.a;

import android.app.Activity;

/** Stand-in for the image loading library's request manager. */
public class l {
    public final Activity activity;

    public l(Activity activity) {
        this.activity = activity;
    }

    /** Starts a request for the image at a URL. */
    public k a(String url) {
        return new k(activity, url);
    }
}
