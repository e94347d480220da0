/*
 * Dialog fragment whose button opens a URI made by appending the running package name to the
 * store_page_prefix string resource, so the link always names this app's own package.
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
 * Says that an update is available; its button opens the app's store page.
 */
public class UpdateSheet extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_update, container, false);
        view.findViewById(R.id.update_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name comes from getActivity(), so the click must arrive while the
                // fragment is attached.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.store_page_prefix) + getActivity().getPackageName())));
            }
        });
        return view;
    }
}
