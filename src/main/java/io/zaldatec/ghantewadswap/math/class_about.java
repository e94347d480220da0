/*
 * Shows the about screen with an up arrow in the action bar. A long press on the logo opens a
 * DebugInfoSheet through the support fragment manager.
 */
package io.zaldatec.ghantewadswap.math;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.remote.DebugInfoSheet;

import app.strings.StringDecoder;

public class class_about extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_about);
        // Needs a theme with an action bar; otherwise getSupportActionBar returns null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View logo = findViewById(R.id.imageView2);
        logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DebugInfoSheet modalSheet = new DebugInfoSheet();
                modalSheet.show(getSupportFragmentManager(), StringDecoder.decode(39));
                // Returning false leaves the long press unconsumed, so default handling can still
                // follow.
                return false;
            }
        });
    }
}
