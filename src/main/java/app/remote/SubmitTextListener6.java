/*
 * OK-button handler for remfrag6's pairing dialog. It keeps references to the screen, the key
 * field and the input manager and reads the field only when clicked, so the key sent is the text
 * as it stands at the moment of the tap.
 */
package app.remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.zaldatec.ghantewadswap.math.remfrag6;

/**
 * Pairing dialog OK: sends the typed key to the screen's device and hides the keyboard.
 */
public class SubmitTextListener6 implements DialogInterface.OnClickListener {

    public final remfrag6 screen;
    public final EditText textField;
    public final InputMethodManager inputMethods;

    public SubmitTextListener6(remfrag6 remfragScreen, EditText text, InputMethodManager imMan) {
        screen = remfragScreen;
        textField = text;
        inputMethods = imMan;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no device held, this does nothing, and the keyboard stays open.
        if (screen.connectedDevice != null) {
            // Surrounding whitespace is trimmed, so a blank field is sent as an empty string.
            String text = textField.getText().toString().trim();
            // connectedDevice is read from the screen at click time and not cached, so the key
            // goes to the device that ItemSelectListener6 last stored there.
            screen.connectedDevice.sendPairingKey(text);
            inputMethods.hideSoftInputFromWindow(textField.getWindowToken(), 0);
        }
    }
}
