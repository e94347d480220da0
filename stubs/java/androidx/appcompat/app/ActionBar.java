package androidx.appcompat.app;

/**
 * Stand-in for the support library's action bar, handing on to the framework ActionBar.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    /**
     * AndroidX's ActionBar is abstract; this one is concrete and wraps a framework bar.
     */
    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}
