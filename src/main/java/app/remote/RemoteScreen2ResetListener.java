/*
 * Does what RemoteScreen2ResetKeyboardListener does but leaves the soft keyboard as it is.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag2;

/**
 * Dialog handler. Calls deviceSearcher.cancelPicker(), then re-runs the screen's Wi-Fi connection check.
 */
public class RemoteScreen2ResetListener implements DialogInterface.OnClickListener {
    public final remfrag2 screen;

    public RemoteScreen2ResetListener(remfrag2 remfragScreen) {
        screen = remfragScreen;
    }

    /**
     * The dialog and which arguments are ignored, so every button bound here acts the same.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceSearcher.cancelPicker();
        screen.checkWifiConnection();
    }
}
