package androidx.fragment.app;

import android.content.Context;

/**
 * Stand-in for the support library's fragment, handing on to the framework Fragment.
 */
public class Fragment extends android.app.Fragment {

    public Context requireContext() {
        // Returns getActivity() even when it is null, where Fragment.requireContext throws
        // IllegalStateException if the fragment is not attached.
        return getActivity();
    }
}
