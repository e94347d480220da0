package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for the support library's activity base class, handing on to the framework
 * Activity.
 */
public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        // Builds a fresh wrapper on each call, even when there is no action bar, where
        // AppCompatActivity gives null in that case.
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
