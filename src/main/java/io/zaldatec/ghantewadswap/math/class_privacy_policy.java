package io.zaldatec.ghantewadswap.math;

import android.os.Bundle;

import b.b.k.q;

/**
 * Only shows a static layout. It has no state or listeners.
 */
public class class_privacy_policy extends q {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_privacypolicy);
         r().c(true);
    }
}
