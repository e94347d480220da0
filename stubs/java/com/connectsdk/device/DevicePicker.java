/* Stand-in for the device discovery and TV connection library (DevicePicker), written for this project: a dialog listing the discovery manager's devices, updated as new ones are found. */
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.connectsdk.discovery.DiscoveryManager;

import java.util.ArrayList;
import java.util.List;

public class DevicePicker {

    private final Activity activity;

    /** The picked device. */
    public ConnectableDevice pickedDevice;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /** Builds (does not show) the picker dialog. */
    public AlertDialog getPickerDialog(String title, final AdapterView.OnItemClickListener listener) {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        List<ConnectableDevice> items = new ArrayList<ConnectableDevice>();
        if (manager != null) {
            items.addAll(manager.devices());
        }
        ArrayAdapter<ConnectableDevice> adapter = new ArrayAdapter<ConnectableDevice>(activity, android.R.layout.simple_list_item_1, items);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(list)
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(parent, view, position, id);
                }
                dialog.dismiss();
            }
        });
        if (manager != null) {
            manager.addAdapter(adapter);
        }
        return dialog;
    }

    /** Cancels the pick: disconnects the picked device, if any. */
    public void cancelPicker() {
        if (pickedDevice != null) {
            pickedDevice.disconnect();
        }
        pickedDevice = null;
    }
}
