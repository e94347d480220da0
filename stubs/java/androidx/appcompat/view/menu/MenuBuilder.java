package androidx.appcompat.view.menu;

/**
 * Stand-in for the support library's menu implementation. Framework menus are never of this
 * type, so the code that sets its field mOptionalIconsVisible is skipped.
 */
public abstract class MenuBuilder implements android.view.Menu {
    /**
     * Only this field is kept; the library MenuBuilder's methods are absent.
     */
    public boolean mOptionalIconsVisible;
}
