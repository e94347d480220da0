/*
 * Reset handler for remfrag3 with no keyboard step. The dialog and which arguments are ignored, so
 * every button wired to it behaves the same.
 */
package app.remote;

import android.content.DialogInterface;

import io.zaldatec.ghantewadswap.math.remfrag3;

/**
 * Dialog handler. Calls dialogFactory.cancelPicker(), then re-runs the screen's connection check.
 */
public class RemoteScreen3ResetListener implements DialogInterface.OnClickListener {
    public final remfrag3 screen;

    public RemoteScreen3ResetListener(remfrag3 remfragScreen) {
        screen = remfragScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.dialogFactory.cancelPicker();
        screen.checkConnection();
    }
}
