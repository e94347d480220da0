package b.b.k;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's activity base class, handing on to the framework
 * Activity: r() is the action bar, l() the fragment manager.
 */
public class q extends Activity {

    public d_2 r() {
        return new d_2(getActionBar());
    }

    public FragmentManager l() {
        return getFragmentManager();
    }
}
