package b.i.e;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the support library's notification manager, handing on to the framework
 * NotificationManager.
 */
public class l {
    public final Context a_5;
    public final NotificationManager b_4;

    public l(Context context) {
        a_5 = context;
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Queues a notification for side-channel listeners; this stand-in has none. */
    public void a(a_2 task) {
    }

    /** A notification waiting to be posted. */
    public static class a_2 {
        public a_2(String packageName, int id, String tag, Notification notification) {
        }
    }
}
