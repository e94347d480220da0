/*
 * Dialog button handler for remfrag1 that calls deviceSearch.cancelPicker(), refreshes the
 * connection status display, and then hides the soft keyboard that was opened for textField.
 */
package app.remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.zaldatec.ghantewadswap.math.remfrag1;

public class RemoteScreen1ResetKeyboardListener implements DialogInterface.OnClickListener {
    public final remfrag1 screen;
    public final InputMethodManager inputMethods;
    public final EditText textField;

    public RemoteScreen1ResetKeyboardListener(remfrag1 remfragScreen, InputMethodManager imMan, EditText text) {
        screen = remfragScreen;
        inputMethods = imMan;
        textField = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.deviceSearch.cancelPicker();
        screen.showConnectionStatus();
        // The text field's window token identifies the keyboard's window, and flag 0 hides the
        // keyboard however it was shown.
        inputMethods.hideSoftInputFromWindow(textField.getWindowToken(), 0);
    }
}
