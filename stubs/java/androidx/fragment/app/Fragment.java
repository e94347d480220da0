package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the support library's fragment, handing on to the framework Fragment.
 */
public class Fragment extends android.app.Fragment {

    public Activity g() {
        return getActivity();
    }

    public Context n() {
        return getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
