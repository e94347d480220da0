/*
 * Negative-button handler for remfrag3's pairing dialog. It holds the screen, the input manager
 * and the key field, so it can reset the screen's picker state and close the keyboard tied to that
 * field.
 */
package app.remote;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.zaldatec.ghantewadswap.math.remfrag3;

/**
 * Pairing dialog Cancel: cancels the pick, re-runs the screen's Wi-Fi check and hides the soft
 * keyboard.
 */
public class ResetAndHideKeyboardListener3 implements DialogInterface.OnClickListener {
    public final remfrag3 screen;
    public final InputMethodManager inputMethods;
    public final EditText textField;

    public ResetAndHideKeyboardListener3(remfrag3 remfragScreen, InputMethodManager imMan, EditText text) {
        screen = remfragScreen;
        inputMethods = imMan;
        textField = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        screen.dialogFactory.cancelPicker();
        screen.checkConnection();
        // The field's window token chooses the window; flag 0 adds no HIDE_IMPLICIT_ONLY limit, so
        // the keyboard closes however it was opened.
        inputMethods.hideSoftInputFromWindow(textField.getWindowToken(), 0);
    }
}
