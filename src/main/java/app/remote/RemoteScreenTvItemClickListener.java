package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import d.a.b.b_2;
import d.a.e.a_2;

import io.zaldatec.ghantewadswap.math.remfrag1;

/**
 * Makes the tapped list entry the screen's selected device and then passes it to deviceSearch.
 */
public class RemoteScreenTvItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag1 screen;

    public RemoteScreenTvItemClickListener(remfrag1 remfrag1) {
        screen = remfrag1;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only b_2 items. Any other item throws
        // ClassCastException.
        screen.selectedDevice = (b_2) parent.getItemAtPosition(position);
        screen.selectedDevice.a(screen.connectionCallback);
        screen.selectedDevice.a(a_2.b_2.MIXED);
        screen.selectedDevice.a();
        screen.deviceSearch.b = screen.selectedDevice;
    }
}
