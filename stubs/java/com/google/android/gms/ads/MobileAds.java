package com.google.android.gms.ads;

import android.content.Context;

import c.e.b.b.a.a0.b_2;
import c.e.b.b.a.a0.c_2;

/**
 * Stand-in for the mobile ads service's entry point. Nothing is contacted: initialising
 * completes at once.
 */
public class MobileAds {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2() {});
    }
}
