package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.FullScreenPlaceholder;

/**
 * Stand-in for the mobile ads service's app-open ad. Nothing is fetched: a load with an ad unit
 * answers on the main thread with a placeholder ad, and one without an ad unit fails.
 */
public class AppOpenAd {
    public FullScreenContentCallback callback;

    /** Loads an ad. */
    public static void load(Context context, String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback callback) {
        // The context, request and orientation are ignored: only whether an ad unit is given
        // decides success or failure.
        final boolean hasUnit = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (hasUnit) {
                    callback.onAdLoaded(new AppOpenAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError());
                }
            }
        });
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        FullScreenPlaceholder.show(activity, () -> callback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public abstract static class AppOpenAdLoadCallback {
        /**
         * Takes Object rather than AppOpenAd as in the library, so a receiver must cast.
         */
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
