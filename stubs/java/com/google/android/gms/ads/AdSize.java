package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads service's ad size: an adaptive banner of the given width. */
public class AdSize {
    public final int widthDp;
    public final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The height is fixed at 50 dp and the context is ignored, unlike the library, which works
        // the height out from the device's screen.
        return new AdSize(widthDp, 50);
    }
}
