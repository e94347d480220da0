package c.e.b.b.a;

import android.content.Context;

/** Stand-in for the mobile ads service's ad size: an adaptive banner of the given width. */
public class g_2 {
    public final int widthDp;
    public final int heightDp;

    public g_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, 50);
    }
}
