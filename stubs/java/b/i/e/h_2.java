package b.i.e;

import android.app.Notification;
import android.content.Context;

/**
 * Stand-in for the support library's notification builder, handing on to the framework
 * Notification.Builder. The icon is written straight into Q, as the app does.
 */
public class h_2 {
    public final Notification.Builder builder;
    public final Notification Q = new Notification();

    public h_2(Context context, String channelId) {
        builder = new Notification.Builder(context, channelId);
    }

    /** Title. */
    public h_2 b(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    /** Text. */
    public h_2 a(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    /** Auto-cancel. */
    public h_2 a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        builder.setSmallIcon(Q.icon);
        return builder.build();
    }
}
