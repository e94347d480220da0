package b.m.d;

import android.app.DialogFragment;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's dialog fragment, handing on to the framework DialogFragment.
 */
public class l extends DialogFragment {

    public void h(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
