/*
 * List item handler for remfrag3: the tapped ConnectableDevice becomes the screen's
 * connectedDevice, starts connecting, and is recorded as dialogFactory's picked device.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag3;

public class RemoteScreen3ItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag3 screen;

    public RemoteScreen3ItemClickListener(remfrag3 remfrag3) {
        screen = remfrag3;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only ConnectableDevice items. Any other item throws
        // ClassCastException.
        screen.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // deviceCallback is registered before connect() so that it receives the events the
        // connection attempt produces.
        screen.connectedDevice.addListener(screen.deviceCallback);
        screen.connectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.connectedDevice.connect();
        // The screen and dialogFactory now point at the same device object, even before the
        // connection succeeds.
        screen.dialogFactory.pickedDevice = screen.connectedDevice;
    }
}
