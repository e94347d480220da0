package androidx.fragment.app;

/**
 * Stand-in for the support library's dialog fragment: the framework DialogFragment.
 */
public class DialogFragment extends android.app.DialogFragment {
}
