/*
 * Inflates a dialog layout and fills its one text view with every PrefStore value, one "label:
 * value" line each. The values are read from storage again each time the view is created.
 */
package app.remote;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import io.zaldatec.ghantewadswap.math.R;

/**
 * Shows the settings that PrefStore holds.
 */
public class DebugInfoSheet extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.sheet_debug_info, container, false);
        // The host activity is the Context for every getter, so the view must be created while the
        // fragment is attached.
        Context c = getActivity();
        ((TextView) view.findViewById(R.id.debug_info)).setText(
                "name: " + PrefStore.getName(c)
                        + "\naddress: " + PrefStore.getAddress(c)
                        + "\nport: " + PrefStore.getPort(c)
                        + "\nuser: " + PrefStore.getUser(c)
                        + "\npass: " + PrefStore.getPass(c)
                        + "\ncode: " + PrefStore.getCode(c)
                        + "\nflag: " + PrefStore.getFlag(c)
                        + "\ntoggle: " + PrefStore.getToggle(c)
                        + "\nlast: " + PrefStore.getLast(c));
        return view;
    }
}
