package b.b.k;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, handing on to the framework ActionBar.
 */
public class d_2 {
    public final ActionBar bar;

    public d_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the up arrow. */
    public void c(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void e() {
        bar.hide();
    }

    public void i() {
        bar.show();
    }
}
