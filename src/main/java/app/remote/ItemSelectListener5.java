/*
 * Click handler for remfrag5's device list. The tapped item is cast to ConnectableDevice and kept
 * in connectedDevice, where the screen's pairing listeners read it; an item of any other type
 * throws ClassCastException.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag5;

/**
 * Makes the tapped list entry the screen's device, connects it and passes it to devicePicker.
 */
public class ItemSelectListener5 implements AdapterView.OnItemClickListener {

    public final remfrag5 screen;

    public ItemSelectListener5(remfrag5 remfrag5) {
        screen = remfrag5;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        screen.connectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        // The listener is added before connect(), so connectionCallback receives every state
        // change the connection raises.
        screen.connectedDevice.addListener(screen.connectionCallback);
        screen.connectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.connectedDevice.connect();
        screen.devicePicker.pickedDevice = screen.connectedDevice;
    }
}
