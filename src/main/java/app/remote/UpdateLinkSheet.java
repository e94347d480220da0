/*
 * Dialog fragment whose one button builds an ACTION_VIEW intent from the stored code string and
 * starts it, leaving the system to pick the app that handles that URI.
 */
package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import io.zaldatec.ghantewadswap.math.R;

/**
 * Shown while the remote config's flag is on; its button opens the link that the remote config
 * stored (PrefStore.getCode).
 */
public class UpdateLinkSheet extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_update_link, container, false);
        view.findViewById(R.id.update_link_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is read on each click, so a value stored after the sheet opened is
                // used; startActivity throws ActivityNotFoundException when no app handles the
                // URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PrefStore.getCode(getActivity()))));
            }
        });
        return view;
    }
}
