/*
 * Displays the frag_privacypolicy layout with an up arrow enabled in the action bar.
 */
package io.zaldatec.ghantewadswap.math;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class class_privacy_policy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_privacypolicy);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
