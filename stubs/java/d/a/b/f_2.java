/* Stand-in for the device discovery and TV connection library (DevicePicker), written for this project: a dialog listing the discovery manager's devices, updated as new ones are found. */
package d.a.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class f_2 {

    private final Activity activity;

    /** The picked device. */
    public b_2 b;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    /** Builds (does not show) the picker dialog. */
    public AlertDialog a(String title, final AdapterView.OnItemClickListener listener) {
        d.a.c.d_2 manager = d.a.c.d_2.d();
        List<b_2> items = new ArrayList<b_2>();
        if (manager != null) {
            items.addAll(manager.devices());
        }
        ArrayAdapter<b_2> adapter = new ArrayAdapter<b_2>(activity, android.R.layout.simple_list_item_1, items);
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
    public void a() {
        if (b != null) {
            b.b();
        }
        b = null;
    }
}
