package io.zaldatec.ghantewadswap.math;

import android.os.Bundle;
import android.view.View;

import b.b.k.q;

import app.remote.DebugInfoSheet;

import app.strings.StringDecoder;

public class class_about extends q {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_about);
        r().c(true);
        View logo = findViewById(R.id.imageView2);
        // Long-pressing the logo opens the debug sheet. Returning false leaves the long click
        // unconsumed.
        logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DebugInfoSheet modalSheet = new DebugInfoSheet();
                modalSheet.a(l(), StringDecoder.decode(39));
                return false;
            }
        });
    }
}
