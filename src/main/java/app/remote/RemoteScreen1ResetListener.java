/*
 * Does what RemoteScreen1ResetKeyboardListener does but leaves the soft keyboard as it is.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag1;

/**
 * Dialog handler. Calls deviceSearch.cancelPicker(), then refreshes the screen's connection status display.
 */
public class RemoteScreen1ResetListener implements DialogInterface.OnClickListener {
    public final remfrag1 screen;

    public RemoteScreen1ResetListener(remfrag1 remfragScreen) {
        screen = remfragScreen;
    }

    /**
     * The dialog and which arguments are ignored, so every button bound here acts the same.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceSearch.cancelPicker();
        screen.showConnectionStatus();
    }
}
