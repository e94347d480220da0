package b.b.o.i;

/**
 * Stand-in for the support library's menu implementation. Framework menus are never of this
 * type, so the code that sets its field t is skipped.
 */
public abstract class g_2 implements android.view.Menu {
    /** Shows optional icons. */
    public boolean t;
}
