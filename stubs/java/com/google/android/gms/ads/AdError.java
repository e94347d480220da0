package com.google.android.gms.ads;

/** Stand-in for the mobile ads service's ad error. */
public class AdError {
}
