package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the support library's notification manager, handing on to the framework
 * NotificationManager.
 */
public class NotificationManagerCompat {
    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Queues a notification for side-channel listeners; this stand-in has none. */
    public void pushSideChannelQueue(NotifyTask task) {
    }

    /** A notification waiting to be posted. */
    public static class NotifyTask {
        /**
         * Keeps none of its arguments, unlike the library's task, which holds them for posting to
         * the side channel.
         */
        public NotifyTask(String packageName, int id, String tag, Notification notification) {
        }
    }
}
