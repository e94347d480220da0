/*
 * Click handler for remfrag4's device list. The tapped item is cast to ConnectableDevice and kept
 * in activeConnection, where the screen's pairing listeners read it; an item of any other type
 * throws ClassCastException.
 */
package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag4;

/**
 * Makes the tapped list entry the screen's device, connects it and passes it to searchDialogBuilder.
 */
public class ItemSelectListener4 implements AdapterView.OnItemClickListener {

    public final remfrag4 screen;

    public ItemSelectListener4(remfrag4 remfrag4) {
        screen = remfrag4;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        screen.activeConnection = (ConnectableDevice) parent.getItemAtPosition(position);
        // The listener is added before connect(), so deviceCallback receives every state change
        // the connection raises.
        screen.activeConnection.addListener(screen.deviceCallback);
        screen.activeConnection.setPairingType(DeviceService.PairingType.MIXED);
        screen.activeConnection.connect();
        screen.searchDialogBuilder.pickedDevice = screen.activeConnection;
    }
}
