package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import d.a.b.b_2;
import d.a.e.a_2;

import io.zaldatec.ghantewadswap.math.remfrag6;

/**
 * Makes the tapped list entry the screen's device, connects it and passes it to deviceFinder.
 */
public class ItemSelectListener6 implements AdapterView.OnItemClickListener {

    public final remfrag6 screen;

    public ItemSelectListener6(remfrag6 remfrag6) {
        screen = remfrag6;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        screen.connectedDevice = (b_2) parent.getItemAtPosition(position);
        screen.connectedDevice.a(screen.connectionCallback);
        screen.connectedDevice.a(a_2.b_2.MIXED);
        screen.connectedDevice.a();
        screen.deviceFinder.b = screen.connectedDevice;
    }
}
