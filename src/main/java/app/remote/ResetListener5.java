/*
 * Button handler for a remfrag5 dialog that resets the device pick. It holds no text field, so
 * unlike ResetAndHideKeyboardListener5 it leaves the keyboard as it is.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag5;

/**
 * Dialog handler. Calls devicePicker.cancelPicker(), then re-runs the screen's Wi-Fi check.
 */
public class ResetListener5 implements DialogInterface.OnClickListener {
    public final remfrag5 screen;

    public ResetListener5(remfrag5 remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.devicePicker.cancelPicker();
        screen.showConnectionStatus();
    }
}
