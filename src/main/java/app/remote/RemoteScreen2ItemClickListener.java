/*
 * List item handler for remfrag2: the tapped ConnectableDevice becomes the screen's
 * selectedDevice, starts connecting, and is recorded as deviceSearcher's picked device.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag2;

public class RemoteScreen2ItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag2 screen;

    public RemoteScreen2ItemClickListener(remfrag2 remfrag2) {
        screen = remfrag2;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only ConnectableDevice items. Any other item throws
        // ClassCastException.
        screen.selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // deviceCallback is registered before connect() so that it receives the events the
        // connection attempt produces.
        screen.selectedDevice.addListener(screen.deviceCallback);
        screen.selectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.selectedDevice.connect();
        // The screen and deviceSearcher now point at the same device object.
        screen.deviceSearcher.pickedDevice = screen.selectedDevice;
    }
}
