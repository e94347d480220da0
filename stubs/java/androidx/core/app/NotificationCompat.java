package androidx.core.app;

import android.app.Notification;
import android.content.Context;

/** Stand-in for the support library's notification helpers. */
public class NotificationCompat {

    /**
     * The notification builder, handing on to the framework Notification.Builder. The icon is
     * written straight into mNotification, as the app does.
     */
    public static class Builder {
        public final Notification.Builder builder;
        public final Notification mNotification = new Notification();

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification build() {
            // Only the icon is read from mNotification, where NotificationCompat.Builder also
            // carries over its other fields, such as when, sound and flags.
            builder.setSmallIcon(mNotification.icon);
            return builder.build();
        }
    }
}
