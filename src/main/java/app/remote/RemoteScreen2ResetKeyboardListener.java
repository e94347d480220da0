/*
 * Dialog button handler for remfrag2 that calls deviceSearcher.cancelPicker(), re-runs the Wi-Fi
 * connection check, and then hides the soft keyboard opened for textField.
 */
package app.remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.zaldatec.ghantewadswap.math.remfrag2;

public class RemoteScreen2ResetKeyboardListener implements DialogInterface.OnClickListener {
    public final remfrag2 screen;
    public final InputMethodManager inputMethods;
    public final EditText textField;

    public RemoteScreen2ResetKeyboardListener(remfrag2 remfragScreen, InputMethodManager imMan, EditText text) {
        screen = remfragScreen;
        inputMethods = imMan;
        textField = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceSearcher.cancelPicker();
        screen.checkWifiConnection();
        // The text field's window token identifies the keyboard's window, and flag 0 hides the
        // keyboard however it was shown.
        inputMethods.hideSoftInputFromWindow(textField.getWindowToken(), 0);
    }
}
