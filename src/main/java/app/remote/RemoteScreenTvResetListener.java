package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfragtv;

/**
 * Dialog handler. Calls deviceSearch.a(), then refreshes the screen's connection status display.
 */
public class RemoteScreenTvResetListener implements DialogInterface.OnClickListener {
    public final remfragtv screen;

    public RemoteScreenTvResetListener(remfragtv remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceSearch.a();
        screen.showConnectionStatus();
    }
}
