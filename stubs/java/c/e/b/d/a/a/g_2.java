package c.e.b.d.a.a;

import c.e.b.b.n.i_2;

/**
 * Stand-in for the in-app update library's update manager. No store is asked: it answers that
 * no update is available (1) unless a test has set updateAvailable.
 */
public class g_2 {
    public static boolean updateAvailable = false;

    /** Asks for the update info. */
    public i_2<a_2> a() {
        i_2<a_2> task = new i_2<>();
        task.succeed(new a_2(updateAvailable ? 2 : 1));
        return task;
    }
}
