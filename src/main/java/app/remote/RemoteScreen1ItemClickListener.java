package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;

import io.zaldatec.ghantewadswap.math.remfrag1;

public class RemoteScreen1ItemClickListener implements AdapterView.OnItemClickListener {

    public final remfrag1 screen;

    public RemoteScreen1ItemClickListener(remfrag1 remfrag1) {
        screen = remfrag1;
    }

    @Override
    public void onItemClick(@NonNull AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold only ConnectableDevice items. The chosen item becomes the
        // screen's selection and is then passed to deviceSearch.
        screen.selectedDevice = (ConnectableDevice) parent.getItemAtPosition(position);
        screen.selectedDevice.addListener(screen.connectionCallback);
        screen.selectedDevice.setPairingType(DeviceService.PairingType.MIXED);
        screen.selectedDevice.connect();
        screen.deviceSearch.pickedDevice = screen.selectedDevice;
    }
}
