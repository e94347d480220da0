package app.remote;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import d.a.b.b_2;
import d.a.e.a_2;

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
        screen.activeConnection = (b_2) parent.getItemAtPosition(position);
        screen.activeConnection.a(screen.deviceCallback);
        screen.activeConnection.a(a_2.b_2.MIXED);
        screen.activeConnection.a();
        screen.searchDialogBuilder.b = screen.activeConnection;
    }
}
