package c.e.e.f0;

import android.os.Bundle;

/**
 * Stand-in for a cloud message: the extras of its intent. The notification's title and body are
 * under gcm.notification.title and gcm.notification.body.
 */
public class b_2 {
    public final Bundle extras;

    public b_2(Bundle extras) {
        this.extras = extras;
    }

    /** The notification, or null for a message without one. */
    public a_2 e() {
        if (!extras.containsKey("gcm.notification.title") && !extras.containsKey("gcm.notification.body")) {
            return null;
        }
        return new a_2(extras.getString("gcm.notification.title"), extras.getString("gcm.notification.body"));
    }

    /** A message's notification: a title, b body. */
    public static class a_2 {
        public final String a;
        public final String b;

        public a_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
