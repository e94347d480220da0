/*
 * Button handler for a remfrag6 dialog that resets the device search. It holds no text field, so
 * unlike ResetAndHideKeyboardListener6 it leaves the keyboard as it is.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag6;

/**
 * Dialog handler. Calls deviceFinder.cancelPicker(), then re-runs the screen's Wi-Fi check.
 */
public class ResetListener6 implements DialogInterface.OnClickListener {
    public final remfrag6 screen;

    public ResetListener6(remfrag6 remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceFinder.cancelPicker();
        screen.checkConnection();
    }
}
