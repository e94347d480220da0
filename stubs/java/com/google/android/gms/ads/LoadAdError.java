package com.google.android.gms.ads;

/** Stand-in for the mobile ads service's load error. */
public class LoadAdError extends AdError {
}
