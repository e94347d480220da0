/*
 * Button handler for a remfrag4 dialog that resets the device search. It holds no text field, so
 * unlike ResetAndHideKeyboardListener4 it leaves the keyboard as it is.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag4;

/**
 * Dialog handler. Calls searchDialogBuilder.cancelPicker(), then re-runs the screen's Wi-Fi check.
 */
public class ResetListener4 implements DialogInterface.OnClickListener {
    public final remfrag4 screen;

    public ResetListener4(remfrag4 remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.searchDialogBuilder.cancelPicker();
        screen.checkWifiConnection();
    }
}
