/*
 * Dialog button handler for remfrag7 that sends the text in textField to the selected device as
 * its pairing key, then hides the soft keyboard.
 */
package app.remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.zaldatec.ghantewadswap.math.remfrag7;

public class RemoteScreen7SubmitListener implements DialogInterface.OnClickListener {

    public final remfrag7 screen;
    public final EditText textField;
    public final InputMethodManager inputMethods;

    public RemoteScreen7SubmitListener(remfrag7 remfragScreen, EditText text, InputMethodManager imMan) {
        screen = remfragScreen;
        textField = text;
        inputMethods = imMan;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no device selected the click does nothing: no key is sent and the keyboard stays
        // open.
        if (screen.selectedDevice != null) {
            // Surrounding spaces are trimmed, so " 1234 " is sent as "1234".
            String text = textField.getText().toString().trim();
            screen.selectedDevice.sendPairingKey(text);
            inputMethods.hideSoftInputFromWindow(textField.getWindowToken(), 0);
        }
    }
}
