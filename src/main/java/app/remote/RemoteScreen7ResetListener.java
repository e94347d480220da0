package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag7;

/**
 * Dialog handler. Calls deviceFinder.cancelPicker(), then re-runs the screen's Wi-Fi connection check.
 */
public class RemoteScreen7ResetListener implements DialogInterface.OnClickListener {
    public final remfrag7 screen;

    public RemoteScreen7ResetListener(remfrag7 remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceFinder.cancelPicker();
        screen.checkWifiConnection();
    }
}
