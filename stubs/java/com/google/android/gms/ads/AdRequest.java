package com.google.android.gms.ads;

/** Stand-in for the mobile ads service's ad request and its builder. */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * Has no build() method or options, unlike the library's builder.
     */
    public static class Builder {
    }
}
