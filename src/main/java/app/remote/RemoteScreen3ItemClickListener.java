package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import d.a.b.b_2;
import d.a.e.a_2;

import io.zaldatec.ghantewadswap.math.remfrag3;

/**
 * Makes the tapped list entry the screen's selected device and then passes it to dialogFactory.
 */
public class RemoteScreen3ItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag3 screen;

    public RemoteScreen3ItemClickListener(remfrag3 remfrag3) {
        screen = remfrag3;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only b_2 items. Any other item throws
        // ClassCastException.
        screen.connectedDevice = (b_2) parent.getItemAtPosition(position);
        screen.connectedDevice.a(screen.deviceCallback);
        screen.connectedDevice.a(a_2.b_2.MIXED);
        screen.connectedDevice.a();
        screen.dialogFactory.b = screen.connectedDevice;
    }
}
