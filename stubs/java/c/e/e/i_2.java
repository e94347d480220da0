package c.e.e;

import c.e.e.q.k;

/**
 * Stand-in for the Firebase app: the default app exists from the start, as the platform's
 * start-up provider would make it, and its components are made on request.
 */
public class i_2 {
    public static final i_2 DEFAULT = new i_2();

    public final k d = new k();

    /** The default app. */
    public static i_2 f() {
        return DEFAULT;
    }

    /** Checks that the app was not deleted; this one never is. */
    public void a() {
    }
}
