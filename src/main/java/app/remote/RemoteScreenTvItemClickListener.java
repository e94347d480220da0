/*
 * List item handler for remfrag1 that takes the same steps as RemoteScreen1ItemClickListener: the
 * tapped device becomes selectedDevice, starts connecting, and is recorded as deviceSearch's
 * picked device.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag1;

public class RemoteScreenTvItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag1 screen;

    public RemoteScreenTvItemClickListener(remfrag1 remfrag1) {
        screen = remfrag1;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only ConnectableDevice items. Any other item throws
        // ClassCastException.
        screen.selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // connectionCallback is registered before connect() so that it receives the events the
        // connection attempt produces.
        screen.selectedDevice.addListener(screen.connectionCallback);
        screen.selectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.selectedDevice.connect();
        // The screen and deviceSearch now point at the same device object.
        screen.deviceSearch.pickedDevice = screen.selectedDevice;
    }
}
