/*
 * Click handler for remfrag6's device list. The tapped item is cast to ConnectableDevice and kept
 * in connectedDevice, where the screen's pairing listeners read it; an item of any other type
 * throws ClassCastException.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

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
        screen.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // The listener is added before connect(), so connectionCallback receives every state
        // change the connection raises.
        screen.connectedDevice.addListener(screen.connectionCallback);
        screen.connectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.connectedDevice.connect();
        screen.deviceFinder.pickedDevice = screen.connectedDevice;
    }
}
