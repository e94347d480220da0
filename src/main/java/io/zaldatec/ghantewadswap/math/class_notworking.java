package io.zaldatec.ghantewadswap.math;

import android.os.Bundle;

import b.b.k.q;

/**
 * Only shows a static layout. It has no state or listeners.
 */
public class class_notworking extends q {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_notworking);

        r().c(true);
    }
}
