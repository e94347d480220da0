/*
 * List item handler for remfrag7: the tapped ConnectableDevice becomes the screen's
 * selectedDevice, starts connecting, and is recorded as deviceFinder's picked device.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag7;

public class RemoteScreen7ItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag7 screen;

    public RemoteScreen7ItemClickListener(remfrag7 remfrag7) {
        screen = remfrag7;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only ConnectableDevice items. Any other item throws
        // ClassCastException.
        screen.selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // deviceListener is registered before connect() so that it receives the events the
        // connection attempt produces.
        screen.selectedDevice.addListener(screen.deviceListener);
        screen.selectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.selectedDevice.connect();
        // The screen and deviceFinder now point at the same device object.
        screen.deviceFinder.pickedDevice = screen.selectedDevice;
    }
}
