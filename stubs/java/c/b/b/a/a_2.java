package c.b.b.a;

import android.util.DisplayMetrics;
import android.view.Display;

/** Stand-in for a library helper that reads a display's metrics. */
public class a_2 {
    public static DisplayMetrics a(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
